/*
 * Binds the views of the fragment_user_profile layout to typed final fields, so a fragment can
 * reach each one without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * finds each required child by its R.id and stops at the first one that is absent. Otherwise bind
 * hands all 33 views and the root to the private constructor. The resulting object holds only
 * references into that view tree and never reassigns them after construction.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import mobi.evraren.sayest.R;

/**
 * Implements ViewBinding so the root is exposed through getRoot(). The constructor is private, so
 * instances come only from bind or inflate, and a live instance therefore means every field passed
 * the null checks in bind.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addSpokenLanguageButton;

  @NonNull
  public final CheckBox checkboxLearningModeClasses;

  @NonNull
  public final CheckBox checkboxLearningModeIndependent;

  @NonNull
  public final CheckBox checkboxLearningModeOnline;

  @NonNull
  public final CheckBox checkboxLearningModeOther;

  /**
   * Country picker view from the com.hbb20 library, looked up by ID like any other child; nothing
   * in this class configures it.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * countryPickerHolder and countryPickerWrapper are distinct from countryPicker, each with its
   * own ID, and bind requires each of them.
   */
  @NonNull
  public final TextInputLayout countryPickerHolder;

  @NonNull
  public final RelativeLayout countryPickerWrapper;

  @NonNull
  public final TextInputLayout emailField;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView labelAgeSelection;

  @NonNull
  public final TextView labelCountrySelection;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelGenderSelection;

  @NonNull
  public final TextView labelLearningModeSelection;

  @NonNull
  public final TextView labelMotherTongue;

  @NonNull
  public final TextView labelOtherLanguages;

  @NonNull
  public final TextView labelYearsLearningSelection;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NumberPicker numberpickerLearningYearsPicker;

  /**
   * Container for the other-languages section. Only the container itself is referenced, so views
   * added to it later are not captured by any field here.
   */
  @NonNull
  public final LinearLayoutCompat otherLanguagesParentContainer;

  @NonNull
  public final AppCompatRadioButton radioGenderFemale;

  @NonNull
  public final AppCompatRadioButton radioGenderMale;

  @NonNull
  public final AppCompatRadioButton radioGenderOther;

  /**
   * The RadioGroup and the three AppCompatRadioButton fields are bound independently; bind does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupUserProfile;

  @NonNull
  public final TextInputLayout spinnerAgeField;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerAgeSelection;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerEmpty;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerMotherTongue;

  @NonNull
  public final TextInputLayout spinnerMotherTongueField;

  @NonNull
  public final TextInputEditText textInputEmail;

  @NonNull
  public final Button userProfileButtonContinue;

  /**
   * Stores each argument unchanged and performs no null checks of its own; it relies on bind
   * having rejected any missing view first.
   */
  private FragmentUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addSpokenLanguageButton, @NonNull CheckBox checkboxLearningModeClasses,
      @NonNull CheckBox checkboxLearningModeIndependent, @NonNull CheckBox checkboxLearningModeOnline,
      @NonNull CheckBox checkboxLearningModeOther, @NonNull CountryCodePicker countryPicker,
      @NonNull TextInputLayout countryPickerHolder, @NonNull RelativeLayout countryPickerWrapper,
      @NonNull TextInputLayout emailField, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull TextView labelAgeSelection, @NonNull TextView labelCountrySelection,
      @NonNull TextView labelEmail, @NonNull TextView labelGenderSelection,
      @NonNull TextView labelLearningModeSelection, @NonNull TextView labelMotherTongue,
      @NonNull TextView labelOtherLanguages, @NonNull TextView labelYearsLearningSelection,
      @NonNull LinearLayout linearLayout, @NonNull NumberPicker numberpickerLearningYearsPicker,
      @NonNull LinearLayoutCompat otherLanguagesParentContainer,
      @NonNull AppCompatRadioButton radioGenderFemale, @NonNull AppCompatRadioButton radioGenderMale,
      @NonNull AppCompatRadioButton radioGenderOther, @NonNull RadioGroup radioGroupUserProfile,
      @NonNull TextInputLayout spinnerAgeField,
      @NonNull AppCompatAutoCompleteTextView spinnerAgeSelection,
      @NonNull AppCompatAutoCompleteTextView spinnerEmpty,
      @NonNull AppCompatAutoCompleteTextView spinnerMotherTongue,
      @NonNull TextInputLayout spinnerMotherTongueField,
      @NonNull TextInputEditText textInputEmail, @NonNull Button userProfileButtonContinue) {
    this.rootView = rootView;
    this.addSpokenLanguageButton = addSpokenLanguageButton;
    this.checkboxLearningModeClasses = checkboxLearningModeClasses;
    this.checkboxLearningModeIndependent = checkboxLearningModeIndependent;
    this.checkboxLearningModeOnline = checkboxLearningModeOnline;
    this.checkboxLearningModeOther = checkboxLearningModeOther;
    this.countryPicker = countryPicker;
    this.countryPickerHolder = countryPickerHolder;
    this.countryPickerWrapper = countryPickerWrapper;
    this.emailField = emailField;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.labelAgeSelection = labelAgeSelection;
    this.labelCountrySelection = labelCountrySelection;
    this.labelEmail = labelEmail;
    this.labelGenderSelection = labelGenderSelection;
    this.labelLearningModeSelection = labelLearningModeSelection;
    this.labelMotherTongue = labelMotherTongue;
    this.labelOtherLanguages = labelOtherLanguages;
    this.labelYearsLearningSelection = labelYearsLearningSelection;
    this.linearLayout = linearLayout;
    this.numberpickerLearningYearsPicker = numberpickerLearningYearsPicker;
    this.otherLanguagesParentContainer = otherLanguagesParentContainer;
    this.radioGenderFemale = radioGenderFemale;
    this.radioGenderMale = radioGenderMale;
    this.radioGenderOther = radioGenderOther;
    this.radioGroupUserProfile = radioGroupUserProfile;
    this.spinnerAgeField = spinnerAgeField;
    this.spinnerAgeSelection = spinnerAgeSelection;
    this.spinnerEmpty = spinnerEmpty;
    this.spinnerMotherTongue = spinnerMotherTongue;
    this.spinnerMotherTongueField = spinnerMotherTongueField;
    this.textInputEmail = textInputEmail;
    this.userProfileButtonContinue = userProfileButtonContinue;
  }

  /**
   * Returns the ConstraintLayout that was given to bind; every other field was found among its
   * descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's XML layout params are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards. The returned root is then the
    // inflated layout itself rather than the parent, which is what bind needs to cast and search.
    // The parent is still supplied so layout params can be generated from it.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same checks as an externally supplied root, so a
    // layout lacking any required ID fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere and verifies that it contains every expected ID before
   * building the binding.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and the return inside
    // runs only when all 33 lookups succeed. The lookups follow field order, so if several views
    // are missing, the first in this sequence is reported (add_spoken_language_button before
    // checkbox_learning_mode_classes, and so on).
    missingId: {
      id = R.id.add_spoken_language_button;
      // ViewBindings.findChildViewById searches the root's descendants for the ID and takes its
      // result type from the assigned variable. A view with this ID but an incompatible class
      // therefore fails with a ClassCastException instead of reaching the missing-ID path.
      Button addSpokenLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (addSpokenLanguageButton == null) {
        break missingId;
      }

      id = R.id.checkbox_learning_mode_classes;
      CheckBox checkboxLearningModeClasses = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLearningModeClasses == null) {
        break missingId;
      }

      id = R.id.checkbox_learning_mode_independent;
      CheckBox checkboxLearningModeIndependent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLearningModeIndependent == null) {
        break missingId;
      }

      id = R.id.checkbox_learning_mode_online;
      CheckBox checkboxLearningModeOnline = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLearningModeOnline == null) {
        break missingId;
      }

      id = R.id.checkbox_learning_mode_other;
      CheckBox checkboxLearningModeOther = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLearningModeOther == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.country_picker_holder;
      TextInputLayout countryPickerHolder = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerHolder == null) {
        break missingId;
      }

      id = R.id.country_picker_wrapper;
      RelativeLayout countryPickerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerWrapper == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputLayout emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      // guide_end and guide_start are ConstraintLayout Guidelines and carry no content, but they
      // are still required; removing either from the layout makes bind throw.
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

      id = R.id.label_age_selection;
      TextView labelAgeSelection = ViewBindings.findChildViewById(rootView, id);
      if (labelAgeSelection == null) {
        break missingId;
      }

      id = R.id.label_country_selection;
      TextView labelCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (labelCountrySelection == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_gender_selection;
      TextView labelGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (labelGenderSelection == null) {
        break missingId;
      }

      id = R.id.label_learning_mode_selection;
      TextView labelLearningModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (labelLearningModeSelection == null) {
        break missingId;
      }

      id = R.id.label_mother_tongue;
      TextView labelMotherTongue = ViewBindings.findChildViewById(rootView, id);
      if (labelMotherTongue == null) {
        break missingId;
      }

      id = R.id.label_other_languages;
      TextView labelOtherLanguages = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherLanguages == null) {
        break missingId;
      }

      id = R.id.label_years_learning_selection;
      TextView labelYearsLearningSelection = ViewBindings.findChildViewById(rootView, id);
      if (labelYearsLearningSelection == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberpicker_learning_years_picker;
      NumberPicker numberpickerLearningYearsPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerLearningYearsPicker == null) {
        break missingId;
      }

      id = R.id.other_languages_parent_container;
      LinearLayoutCompat otherLanguagesParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherLanguagesParentContainer == null) {
        break missingId;
      }

      id = R.id.radio_gender_female;
      AppCompatRadioButton radioGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderFemale == null) {
        break missingId;
      }

      id = R.id.radio_gender_male;
      AppCompatRadioButton radioGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderMale == null) {
        break missingId;
      }

      id = R.id.radio_gender_other;
      AppCompatRadioButton radioGenderOther = ViewBindings.findChildViewById(rootView, id);
      if (radioGenderOther == null) {
        break missingId;
      }

      id = R.id.radio_group_user_profile;
      RadioGroup radioGroupUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupUserProfile == null) {
        break missingId;
      }

      id = R.id.spinner_age_field;
      TextInputLayout spinnerAgeField = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgeField == null) {
        break missingId;
      }

      id = R.id.spinner_age_selection;
      AppCompatAutoCompleteTextView spinnerAgeSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgeSelection == null) {
        break missingId;
      }

      id = R.id.spinner_empty;
      AppCompatAutoCompleteTextView spinnerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmpty == null) {
        break missingId;
      }

      id = R.id.spinner_mother_tongue;
      AppCompatAutoCompleteTextView spinnerMotherTongue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMotherTongue == null) {
        break missingId;
      }

      id = R.id.spinner_mother_tongue_field;
      TextInputLayout spinnerMotherTongueField = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMotherTongueField == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputEditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.user_profile_button_continue;
      Button userProfileButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButtonContinue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The argument order must match the
      // constructor's parameter order exactly: several neighbouring parameters share a type (four
      // CheckBoxes, eight TextViews, three AppCompatRadioButtons), so a swap would still compile
      // but bind the wrong views.
      return new FragmentUserProfileBinding((ConstraintLayout) rootView, addSpokenLanguageButton,
          checkboxLearningModeClasses, checkboxLearningModeIndependent, checkboxLearningModeOnline,
          checkboxLearningModeOther, countryPicker, countryPickerHolder, countryPickerWrapper,
          emailField, guideEnd, guideStart, labelAgeSelection, labelCountrySelection, labelEmail,
          labelGenderSelection, labelLearningModeSelection, labelMotherTongue, labelOtherLanguages,
          labelYearsLearningSelection, linearLayout, numberpickerLearningYearsPicker,
          otherLanguagesParentContainer, radioGenderFemale, radioGenderMale, radioGenderOther,
          radioGroupUserProfile, spinnerAgeField, spinnerAgeSelection, spinnerEmpty,
          spinnerMotherTongue, spinnerMotherTongueField, textInputEmail, userProfileButtonContinue);
    }
    // Converts the numeric ID into its full package:type/entry resource name, so the message
    // identifies the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the failure at bind or inflate time as a NullPointerException, in line with the
    // non-null fields, rather than later when a field would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
