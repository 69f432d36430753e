/*
 * Binds the views of the fragment_game layout to typed fields, so callers reach them without their
 * own findViewById calls. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up each required child id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A missing view stops binding at once with a NullPointerException
 * that names the failing resource id, so no half-filled binding is ever returned. The instance
 * holds no other state, and getRoot returns the view that bind was given.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; it is the view passed to bind itself, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind never passes null,
   * so the NonNull marks hold for any instance a caller can obtain.
   */
  @NonNull
  public final ProgressButton buttonDiscrimination;

  @NonNull
  public final ProgressButton buttonExposure;

  @NonNull
  public final ProgressButton buttonMixedMode;

  @NonNull
  public final ProgressButton buttonPronunciation;

  @NonNull
  public final ProgressButton buttonTheory;

  @NonNull
  public final LinearLayoutCompat discriminationButtonContainer;

  @NonNull
  public final LinearLayoutCompat exposureButtonContainer;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final LinearLayoutCompat mixedButtonContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayoutCompat pronunciationButtonContainer;

  @NonNull
  public final ConstraintLayout sayestProgress;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDiscriminationPercentage;

  @NonNull
  public final TextView textExposurePercentage;

  @NonNull
  public final TextView textMixedPercentage;

  @NonNull
  public final TextView textPronunciationPercentage;

  @NonNull
  public final TextView textTheoryPercentage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayoutCompat theoryButtonContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that bind is the only way to build an instance; the constructor only copies
   * references and relies on bind's null tests.
   */
  private FragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonDiscrimination, @NonNull ProgressButton buttonExposure,
      @NonNull ProgressButton buttonMixedMode, @NonNull ProgressButton buttonPronunciation,
      @NonNull ProgressButton buttonTheory,
      @NonNull LinearLayoutCompat discriminationButtonContainer,
      @NonNull LinearLayoutCompat exposureButtonContainer, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull LinearLayoutCompat mixedButtonContainer,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayoutCompat pronunciationButtonContainer,
      @NonNull ConstraintLayout sayestProgress, @NonNull TextView textDescription,
      @NonNull TextView textDiscriminationPercentage, @NonNull TextView textExposurePercentage,
      @NonNull TextView textMixedPercentage, @NonNull TextView textPronunciationPercentage,
      @NonNull TextView textTheoryPercentage, @NonNull TextView textTitle,
      @NonNull LinearLayoutCompat theoryButtonContainer, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonDiscrimination = buttonDiscrimination;
    this.buttonExposure = buttonExposure;
    this.buttonMixedMode = buttonMixedMode;
    this.buttonPronunciation = buttonPronunciation;
    this.buttonTheory = buttonTheory;
    this.discriminationButtonContainer = discriminationButtonContainer;
    this.exposureButtonContainer = exposureButtonContainer;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.mixedButtonContainer = mixedButtonContainer;
    this.nestedScrollView = nestedScrollView;
    this.pronunciationButtonContainer = pronunciationButtonContainer;
    this.sayestProgress = sayestProgress;
    this.textDescription = textDescription;
    this.textDiscriminationPercentage = textDiscriminationPercentage;
    this.textExposurePercentage = textExposurePercentage;
    this.textMixedPercentage = textMixedPercentage;
    this.textPronunciationPercentage = textPronunciationPercentage;
    this.textTheoryPercentage = textTheoryPercentage;
    this.textTitle = textTitle;
    this.theoryButtonContainer = theoryButtonContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same root object on every call, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root attributes get no parent layout params and
   * the view is not attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than
    // parent; when parent is given, it only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that was
    // not found; the return at its end is reached only when all twenty-three lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent only the
      // first in this order is reported. Example: if button_discrimination is found but
      // button_exposure is not, the break happens with id = R.id.button_exposure, and the later
      // ids are never queried.
      id = R.id.button_discrimination;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException instead of taking the null path.
      ProgressButton buttonDiscrimination = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscrimination == null) {
        break missingId;
      }

      id = R.id.button_exposure;
      ProgressButton buttonExposure = ViewBindings.findChildViewById(rootView, id);
      if (buttonExposure == null) {
        break missingId;
      }

      id = R.id.button_mixed_mode;
      ProgressButton buttonMixedMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonMixedMode == null) {
        break missingId;
      }

      id = R.id.button_pronunciation;
      ProgressButton buttonPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (buttonPronunciation == null) {
        break missingId;
      }

      id = R.id.button_theory;
      ProgressButton buttonTheory = ViewBindings.findChildViewById(rootView, id);
      if (buttonTheory == null) {
        break missingId;
      }

      id = R.id.discrimination_button_container;
      LinearLayoutCompat discriminationButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (discriminationButtonContainer == null) {
        break missingId;
      }

      id = R.id.exposure_button_container;
      LinearLayoutCompat exposureButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (exposureButtonContainer == null) {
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

      id = R.id.mixed_button_container;
      LinearLayoutCompat mixedButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mixedButtonContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pronunciation_button_container;
      LinearLayoutCompat pronunciationButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationButtonContainer == null) {
        break missingId;
      }

      id = R.id.sayestProgress;
      ConstraintLayout sayestProgress = ViewBindings.findChildViewById(rootView, id);
      if (sayestProgress == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_discrimination_percentage;
      TextView textDiscriminationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textDiscriminationPercentage == null) {
        break missingId;
      }

      id = R.id.text_exposure_percentage;
      TextView textExposurePercentage = ViewBindings.findChildViewById(rootView, id);
      if (textExposurePercentage == null) {
        break missingId;
      }

      id = R.id.text_mixed_percentage;
      TextView textMixedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textMixedPercentage == null) {
        break missingId;
      }

      id = R.id.text_pronunciation_percentage;
      TextView textPronunciationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPronunciationPercentage == null) {
        break missingId;
      }

      id = R.id.text_theory_percentage;
      TextView textTheoryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textTheoryPercentage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.theory_button_container;
      LinearLayoutCompat theoryButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (theoryButtonContainer == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentGameBinding((ConstraintLayout) rootView, buttonDiscrimination,
          buttonExposure, buttonMixedMode, buttonPronunciation, buttonTheory,
          discriminationButtonContainer, exposureButtonContainer, guideEnd, guideStart,
          mixedButtonContainer, nestedScrollView, pronunciationButtonContainer, sayestProgress,
          textDescription, textDiscriminationPercentage, textExposurePercentage,
          textMixedPercentage, textPronunciationPercentage, textTheoryPercentage, textTitle,
          theoryButtonContainer, toolbar, toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name
    // ending in id/ and the entry, such as id/button_exposure in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
