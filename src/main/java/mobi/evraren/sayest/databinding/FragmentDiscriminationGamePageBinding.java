/*
 * Connects the fragment_discrimination_game_page layout to typed fields for its continue button,
 * two choice views and two containers. inflate creates the view tree. bind finds each child by id
 * in a fixed order and builds the binding only when all five are found; otherwise it throws,
 * naming the first missing id. getRoot gives back the root for a fragment's onCreateView.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_discrimination_game_page. All fields are non-null
 * once constructed.
 */
public final class FragmentDiscriminationGamePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buttonContinue;

  /**
   * Both choice views are plain TextViews, so any click handling comes from listeners the screen
   * sets.
   */
  @NonNull
  public final TextView buttonFirstChoice;

  @NonNull
  public final TextView buttonSecondChoice;

  /**
   * A ConstraintLayout nested inside the root. It is a separate child view, not the root itself.
   */
  @NonNull
  public final ConstraintLayout firstChoiceContainer;

  /**
   * Typed as LinearLayout, so callers use its API without a cast.
   */
  @NonNull
  public final LinearLayout playPronunciationContainer;

  /**
   * Private, so only bind can build one, after every view has been found.
   */
  private FragmentDiscriminationGamePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonContinue, @NonNull TextView buttonFirstChoice,
      @NonNull TextView buttonSecondChoice, @NonNull ConstraintLayout firstChoiceContainer,
      @NonNull LinearLayout playPronunciationContainer) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonFirstChoice = buttonFirstChoice;
    this.buttonSecondChoice = buttonSecondChoice;
    this.firstChoiceContainer = firstChoiceContainer;
    this.playPronunciationContainer = playPronunciationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscriminationGamePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not created, so its size attributes take
    // effect only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscriminationGamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_discrimination_game_page, parent, false);
    // attachToParent set to true with a null parent fails here. A fragment passes false and lets
    // the fragment manager attach the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscriminationGamePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.button_continue;
      // A null result means this id is not present below rootView, and id still holds it for the
      // error.
      ProgressButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_first_choice;
      TextView buttonFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirstChoice == null) {
        break missingId;
      }

      id = R.id.button_second_choice;
      TextView buttonSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondChoice == null) {
        break missingId;
      }

      id = R.id.first_choice_container;
      ConstraintLayout firstChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      // Example: if first_choice_container is absent, the three earlier lookups succeed, id is
      // left at R.id.first_choice_container, and the container lookup after it never runs.
      if (firstChoiceContainer == null) {
        break missingId;
      }

      id = R.id.play_pronunciation_container;
      LinearLayout playPronunciationContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPronunciationContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentDiscriminationGamePageBinding((ConstraintLayout) rootView, buttonContinue,
          buttonFirstChoice, buttonSecondChoice, firstChoiceContainer, playPronunciationContainer);
    }
    // getResourceName gives a readable type/entry name, and throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this throw means construction never happened, so no binding exists with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
