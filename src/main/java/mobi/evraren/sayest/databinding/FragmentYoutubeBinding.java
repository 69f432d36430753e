/*
 * Binds the video screen layout under a ConstraintLayout root: a toolbar, a progress indicator, an
 * image, a fullscreen button, a next-video ProgressButton and a YouTubePlayerView. inflate creates
 * the tree, attaches it to the parent only on request, and passes the root to bind. bind looks up
 * the six views in a fixed order and builds the binding only when every one exists; otherwise it
 * throws, naming the first absent id. Callers reach the views through the public final fields and
 * the tree through getRoot.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_youtube. All fields are non-null once
 * constructed.
 */
public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonFullscreen;

  @NonNull
  public final ProgressButton buttonNextVideo;

  @NonNull
  public final ImageView imageLower;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonFullscreen, @NonNull ProgressButton buttonNextVideo,
      @NonNull ImageView imageLower, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.buttonFullscreen = buttonFullscreen;
    this.buttonNextVideo = buttonNextVideo;
    this.imageLower = imageLower;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.button_fullscreen;
      // Lookups run in field order, so when several views are missing only the earliest one in
      // this sequence is reported.
      ImageButton buttonFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullscreen == null) {
        break missingId;
      }

      id = R.id.button_next_video;
      ProgressButton buttonNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextVideo == null) {
        break missingId;
      }

      id = R.id.image_lower;
      ImageView imageLower = ViewBindings.findChildViewById(rootView, id);
      if (imageLower == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // YouTubePlayerView is found and cast like the other views, so a different class at this id
      // throws ClassCastException rather than the missing-view error.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentYoutubeBinding((ConstraintLayout) rootView, buttonFullscreen,
          buttonNextVideo, imageLower, progressBar, toolbar, youtubePlayerView);
    }
    // getResourceName gives the full name, such as mobi.evraren.sayest:id/toolbar when the toolbar
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
