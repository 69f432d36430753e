/*
 * Connects the fragment_game_holder layout to typed fields for its pager, progress bar, progress
 * text, toolbar and toolbar title. inflate builds the view tree and passes its root to bind. bind
 * finds all five children by id, in order, and either returns a complete binding or throws, naming
 * the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_game_holder. All fields are non-null once
 * constructed.
 */
public final class FragmentGameHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ViewPager2 shows no pages until the screen gives it an adapter.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed as the Material LinearProgressIndicator, so the screen sets progress on it without a
   * cast.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind is the only caller, and only after all five views were found.
   */
  private FragmentGameHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressText,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout params uncreated until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_game_holder, parent, false);
    // With attachToParent true, parent must be non-null. With false, the caller attaches the root,
    // as in onCreateView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.pager;
      // Returns null when no child has this id; the break below then leaves id pointing at it.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Example: a layout with pager, progress_bar and progress_text but no toolbar stops here
      // with id at R.id.toolbar, and toolbar_title is never looked up.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentGameHolderBinding((ConstraintLayout) rootView, pager, progressBar,
          progressText, toolbar, toolbarTitle);
    }
    // getResourceName turns the int id into a readable name, or throws Resources.NotFoundException
    // when the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
