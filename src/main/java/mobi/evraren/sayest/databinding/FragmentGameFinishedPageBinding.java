/*
 * Binds the views of the fragment_game_finished_page layout, which has two progress buttons, two
 * text views and two guidelines, to final fields. inflate inflates the layout and passes the root
 * to bind. bind checks six child ids in order and throws a NullPointerException naming the first
 * missing one, so any instance it returns has every field set.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

public final class FragmentGameFinishedPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are ProgressButton instances, each found under its own id and never null on a
   * returned binding.
   */
  @NonNull
  public final ProgressButton buttonContinue;

  @NonNull
  public final ProgressButton buttonNext;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private FragmentGameFinishedPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonContinue, @NonNull ProgressButton buttonNext,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonNext = buttonNext;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameFinishedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameFinishedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; a true attachToParent requires a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_game_finished_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameFinishedPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks here with id naming the missing view; all six must succeed to reach
    // the return, and the first absent id in alphabetical field order is the one reported.
    missingId: {
      id = R.id.button_continue;
      ProgressButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_next;
      ProgressButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGameFinishedPageBinding((ConstraintLayout) rootView, buttonContinue,
          buttonNext, guideEnd, guideStart, textDescription, textTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
