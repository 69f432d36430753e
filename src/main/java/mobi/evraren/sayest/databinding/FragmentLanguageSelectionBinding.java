/*
 * Turns the language selection layout into an object holding its root and its two ProgressButton
 * views. inflate builds the view tree with the LayoutInflater, optionally adds it to a parent,
 * then hands the root to bind. bind finds each required view by id and calls the private
 * constructor only when all are found. The fields are final and set once, so a binding always
 * reflects the tree it was bound to.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_language_selection. All fields are non-null once
 * constructed.
 */
public final class FragmentLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buttonEn;

  @NonNull
  public final ProgressButton buttonRu;

  private FragmentLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonEn, @NonNull ProgressButton buttonRu) {
    this.rootView = rootView;
    this.buttonEn = buttonEn;
    this.buttonRu = buttonRu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.button_en;
      // The lookup searches below rootView. A view of another class at this id fails with
      // ClassCastException here instead of being reported missing.
      ProgressButton buttonEn = ViewBindings.findChildViewById(rootView, id);
      if (buttonEn == null) {
        break missingId;
      }

      id = R.id.button_ru;
      ProgressButton buttonRu = ViewBindings.findChildViewById(rootView, id);
      if (buttonRu == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLanguageSelectionBinding((ConstraintLayout) rootView, buttonEn, buttonRu);
    }
    // For example, when button_en is found but button_ru is not, id still holds button_ru and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
