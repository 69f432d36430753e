/*
 * Binds a row layout that holds two AppCompatAutoCompleteTextView fields under a LinearLayout
 * root. A row can be inflated many times, and each call gives a new tree and a new binding.
 * inflate with a parent and attachToParent true adds the row to that parent before binding. bind
 * checks both fields in order and throws, naming the first one missing, so a half-bound row is
 * never returned.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.sayest.R;

/**
 * Typed handles to the views of R.layout.other_language_selection_item, one other-language row
 * of the learner profile. All fields are non-null once constructed.
 */
public final class OtherLanguageSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerLanguageLevelSelection;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerLanguageSelection;

  private OtherLanguageSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView spinnerLanguageLevelSelection,
      @NonNull AppCompatAutoCompleteTextView spinnerLanguageSelection) {
    this.rootView = rootView;
    this.spinnerLanguageLevelSelection = spinnerLanguageLevelSelection;
    this.spinnerLanguageSelection = spinnerLanguageSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLanguageSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLanguageSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's own root; addView attaches it
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.other_language_selection_item, parent, false);
    if (attachToParent) {
      // addView places the row after the parent's existing children. The binding is still made
      // from the row root, not from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLanguageSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Success returns inside this block. Falling out means a break left id on the first missing
    // view.
    missingId: {
      id = R.id.spinner_language_level_selection;
      // The level field is looked up first, so when both views are absent the error names
      // spinner_language_level_selection.
      AppCompatAutoCompleteTextView spinnerLanguageLevelSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguageLevelSelection == null) {
        break missingId;
      }

      id = R.id.spinner_language_selection;
      AppCompatAutoCompleteTextView spinnerLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguageSelection == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new OtherLanguageSelectionItemBinding((LinearLayout) rootView,
          spinnerLanguageLevelSelection, spinnerLanguageSelection);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
