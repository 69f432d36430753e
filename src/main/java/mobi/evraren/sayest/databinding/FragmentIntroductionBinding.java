/*
 * Connects the fragment_introduction layout to typed fields for its continue button and consent
 * checkbox. inflate creates the views and passes the root to bind. bind requires both children and
 * returns a complete binding, or throws naming the first id it could not find.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_introduction. All fields are non-null once
 * constructed.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buttonContinue;

  /**
   * The binding sets no listener or state here; reading isChecked and reacting to it is up to the
   * screen.
   */
  @NonNull
  public final CheckBox checkboxConsent;

  /**
   * Private; only bind builds it, after both lookups succeeded.
   */
  private FragmentIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonContinue, @NonNull CheckBox checkboxConsent) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.checkboxConsent = checkboxConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not created until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    // true requires a non-null parent. A fragment passes false so that the fragment manager
    // attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.button_continue;
      // A null result means this id is missing, and the break keeps id at it.
      ProgressButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.checkbox_consent;
      CheckBox checkboxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        // Example: if checkbox_consent is absent, button_continue is still found, id is left at
        // R.id.checkbox_consent, and control falls to the throw.
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentIntroductionBinding((ConstraintLayout) rootView, buttonContinue,
          checkboxConsent);
    }
    // getResourceName gives a readable name for the message, or throws Resources.NotFoundException
    // for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
