/*
 * Binds the views of the fragment_vowels_main layout to final fields. These are four
 * ProgressButton views from the mobi.evraren.progressbutton package, three LinearLayoutCompat
 * containers, six TextViews, two Guidelines and a MaterialToolbar. inflate creates the tree and
 * defers to bind. bind looks up each of the 16 required IDs in order and either builds the binding
 * or throws an exception naming the first absent ID. The object holds only references into that
 * tree and reassigns nothing after construction.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Construction is possible only through bind, so a live instance implies every required view was
 * found under the root.
 */
public final class FragmentVowelsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID only. No progress value or other state is set here, so any values shown on
   * this button come from callers.
   */
  @NonNull
  public final ProgressButton buttonIntroductoryVideos;

  @NonNull
  public final LinearLayoutCompat buttonIntroductoryVideosContainer;

  @NonNull
  public final ProgressButton buttonIsolatedVowels;

  @NonNull
  public final LinearLayoutCompat buttonIsolatedVowelsContainer;

  @NonNull
  public final ProgressButton buttonMinimalPairs;

  @NonNull
  public final LinearLayoutCompat buttonMinimalPairsContainer;

  /**
   * buttonPractice has no container or percentage field, unlike the other three ProgressButtons.
   */
  @NonNull
  public final ProgressButton buttonPractice;

  /**
   * The same guide_end and guide_start ID names appear in the user profile layout. R.id values are
   * shared across layouts, but each bind searches only its own root.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textIsolatedVowelsPercentage;

  @NonNull
  public final TextView textMinimalPairsPercentage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideosPercentage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Assigns the arguments without checks, so the root and the 16 views must come from bind.
   */
  private FragmentVowelsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonIntroductoryVideos,
      @NonNull LinearLayoutCompat buttonIntroductoryVideosContainer,
      @NonNull ProgressButton buttonIsolatedVowels,
      @NonNull LinearLayoutCompat buttonIsolatedVowelsContainer,
      @NonNull ProgressButton buttonMinimalPairs,
      @NonNull LinearLayoutCompat buttonMinimalPairsContainer,
      @NonNull ProgressButton buttonPractice, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull TextView textDescription,
      @NonNull TextView textIsolatedVowelsPercentage, @NonNull TextView textMinimalPairsPercentage,
      @NonNull TextView textTitle, @NonNull TextView textVideosPercentage,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonIntroductoryVideos = buttonIntroductoryVideos;
    this.buttonIntroductoryVideosContainer = buttonIntroductoryVideosContainer;
    this.buttonIsolatedVowels = buttonIsolatedVowels;
    this.buttonIsolatedVowelsContainer = buttonIsolatedVowelsContainer;
    this.buttonMinimalPairs = buttonMinimalPairs;
    this.buttonMinimalPairsContainer = buttonMinimalPairsContainer;
    this.buttonPractice = buttonPractice;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.textDescription = textDescription;
    this.textIsolatedVowelsPercentage = textIsolatedVowelsPercentage;
    this.textMinimalPairsPercentage = textMinimalPairsPercentage;
    this.textTitle = textTitle;
    this.textVideosPercentage = textVideosPercentage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVowelsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly. Inflating with attachToRoot false keeps root pointing at the layout's own
   * ConstraintLayout rather than at parent.
   */
  @NonNull
  public static FragmentVowelsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vowels_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block and the shared id variable send the first failed lookup straight to the
   * error path, with id still holding that view's ID.
   */
  @NonNull
  public static FragmentVowelsMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_introductory_videos;
      // The generic lookup takes its type from the ProgressButton variable, so a view with this ID
      // but another class fails with a ClassCastException, not the missing-ID exception.
      ProgressButton buttonIntroductoryVideos = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntroductoryVideos == null) {
        break missingId;
      }

      id = R.id.button_introductory_videos_container;
      LinearLayoutCompat buttonIntroductoryVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntroductoryVideosContainer == null) {
        break missingId;
      }

      id = R.id.button_isolated_vowels;
      ProgressButton buttonIsolatedVowels = ViewBindings.findChildViewById(rootView, id);
      if (buttonIsolatedVowels == null) {
        break missingId;
      }

      id = R.id.button_isolated_vowels_container;
      LinearLayoutCompat buttonIsolatedVowelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonIsolatedVowelsContainer == null) {
        break missingId;
      }

      id = R.id.button_minimal_pairs;
      ProgressButton buttonMinimalPairs = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinimalPairs == null) {
        break missingId;
      }

      id = R.id.button_minimal_pairs_container;
      LinearLayoutCompat buttonMinimalPairsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinimalPairsContainer == null) {
        break missingId;
      }

      id = R.id.button_practice;
      ProgressButton buttonPractice = ViewBindings.findChildViewById(rootView, id);
      if (buttonPractice == null) {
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

      id = R.id.text_isolated_vowels_percentage;
      TextView textIsolatedVowelsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textIsolatedVowelsPercentage == null) {
        break missingId;
      }

      id = R.id.text_minimal_pairs_percentage;
      TextView textMinimalPairsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textMinimalPairsPercentage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_videos_percentage;
      TextView textVideosPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textVideosPercentage == null) {
        break missingId;
      }

      // toolbar and toolbar_title are separate lookups; toolbarTitle is a distinct TextView and is
      // required just like the toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Neighbouring parameters share types (four
      // ProgressButtons, three LinearLayoutCompat containers, six TextViews), so a swap would
      // still compile but bind the wrong views.
      return new FragmentVowelsMainBinding((ConstraintLayout) rootView, buttonIntroductoryVideos,
          buttonIntroductoryVideosContainer, buttonIsolatedVowels,
          buttonIsolatedVowelsContainer, buttonMinimalPairs, buttonMinimalPairsContainer,
          buttonPractice, guideEnd, guideStart, textDescription, textIsolatedVowelsPercentage,
          textMinimalPairsPercentage, textTitle, textVideosPercentage, toolbar, toolbarTitle);
    }
    // getResourceName turns the integer ID into its resource name, so the exception message points
    // at the missing layout entry rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
