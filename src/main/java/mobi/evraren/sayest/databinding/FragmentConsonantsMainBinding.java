/*
 * Connects the fragment_consonants_main layout to typed fields. inflate creates the view tree from
 * the layout. bind looks up each required child by id and builds the binding only when all eight
 * are present. The instance holds the root and those eight children. getRoot returns the root that
 * a fragment hands back from onCreateView, for example through
 * FragmentBindingHolder.createBinding. Lookups run in field order, so when views are missing the
 * error names only the first absent id.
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

import com.google.android.material.appbar.MaterialToolbar;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.fragment_consonants_main. Each public field is set once in
 * the constructor and is never null, because bind builds no instance unless every view was found.
 */
public final class FragmentConsonantsMainBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four buttons are typed as ProgressButton, so callers use them without a cast.
   */
  @NonNull
  public final ProgressButton buttonIntroductoryVideos;

  @NonNull
  public final ProgressButton buttonIsolatedVowels;

  @NonNull
  public final ProgressButton buttonMinimalPairs;

  @NonNull
  public final ProgressButton buttonPractice;

  /**
   * The three percentage labels are plain TextViews; the binding sets no text on them, so whatever
   * they show comes from the screen or the layout.
   */
  @NonNull
  public final TextView textIsolatedVowelsPercentage;

  @NonNull
  public final TextView textMinimalPairsPercentage;

  @NonNull
  public final TextView textVideosPercentage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and that is what guarantees every
   * argument was found.
   */
  private FragmentConsonantsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonIntroductoryVideos,
      @NonNull ProgressButton buttonIsolatedVowels, @NonNull ProgressButton buttonMinimalPairs,
      @NonNull ProgressButton buttonPractice, @NonNull TextView textIsolatedVowelsPercentage,
      @NonNull TextView textMinimalPairsPercentage, @NonNull TextView textVideosPercentage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonIntroductoryVideos = buttonIntroductoryVideos;
    this.buttonIsolatedVowels = buttonIsolatedVowels;
    this.buttonMinimalPairs = buttonMinimalPairs;
    this.buttonPractice = buttonPractice;
    this.textIsolatedVowelsPercentage = textIsolatedVowelsPercentage;
    this.textMinimalPairsPercentage = textMinimalPairsPercentage;
    this.textVideosPercentage = textVideosPercentage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsonantsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's
    // layout_width and layout_height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsonantsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_consonants_main, parent, false);
    // Example: inflate(inflater, container, true) adds the root to container and still returns a
    // binding for it. Passing false leaves attaching to the caller, which is what a fragment's
    // onCreateView needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsonantsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.button_introductory_videos;
      // findChildViewById returns null rather than throwing when nothing has this id, which lets
      // the check below record the miss.
      ProgressButton buttonIntroductoryVideos = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntroductoryVideos == null) {
        break missingId;
      }

      id = R.id.button_isolated_vowels;
      ProgressButton buttonIsolatedVowels = ViewBindings.findChildViewById(rootView, id);
      if (buttonIsolatedVowels == null) {
        break missingId;
      }

      id = R.id.button_minimal_pairs;
      ProgressButton buttonMinimalPairs = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks button_minimal_pairs, the first two lookups succeed, id stays
      // at R.id.button_minimal_pairs, and the break skips every later lookup.
      if (buttonMinimalPairs == null) {
        break missingId;
      }

      id = R.id.button_practice;
      ProgressButton buttonPractice = ViewBindings.findChildViewById(rootView, id);
      if (buttonPractice == null) {
        break missingId;
      }

      id = R.id.text_isolated_vowels_percentage;
      // The percentage labels are looked up after all four buttons, so a layout missing a button
      // and a label reports the button.
      TextView textIsolatedVowelsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textIsolatedVowelsPercentage == null) {
        break missingId;
      }

      id = R.id.text_minimal_pairs_percentage;
      TextView textMinimalPairsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textMinimalPairsPercentage == null) {
        break missingId;
      }

      id = R.id.text_videos_percentage;
      TextView textVideosPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textVideosPercentage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up last, so a layout missing both it and any earlier view reports
      // the earlier one.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentConsonantsMainBinding((ConstraintLayout) rootView,
          buttonIntroductoryVideos, buttonIsolatedVowels, buttonMinimalPairs, buttonPractice,
          textIsolatedVowelsPercentage, textMinimalPairsPercentage, textVideosPercentage, toolbar);
    }
    // getResourceName turns the int id into a readable type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets every caller rely on all fields being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
