/*
 * Connects the fragment_game_started_page layout to typed fields for its play button, description
 * and title. inflate builds the view tree and hands its root to bind. bind finds the three
 * children by id in order and builds the binding only when all are present, otherwise it throws
 * with the first missing id.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_game_started_page. All fields are non-null once
 * constructed.
 */
public final class FragmentGameStartedPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ProgressButton, so callers use it without a cast.
   */
  @NonNull
  public final ProgressButton buttonPlay;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind calls it only once every view was found.
   */
  private FragmentGameStartedPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonPlay, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameStartedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not created until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameStartedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_game_started_page, parent, false);
    // Passing true with a null parent fails here. Fragments pass false and leave attaching to the
    // fragment manager.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameStartedPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.button_play;
      // Returns null instead of throwing when the id is absent, which the break below turns into
      // an error.
      ProgressButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout with button_play and text_description but no text_title ends the lookups
      // here with id at R.id.text_title.
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentGameStartedPageBinding((ConstraintLayout) rootView, buttonPlay,
          textDescription, textTitle);
    }
    // getResourceName gives a readable type/entry name, and throws Resources.NotFoundException
    // when the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
