/*
 * Binds the views of the fragment_game_exposure_page layout to typed fields, which are laid out as
 * a mirrored first and second group of choice, play, record and text views plus one continue
 * button. inflate builds the view tree and passes its root to bind. bind looks up seventeen child
 * ids in order and builds the binding through the private constructor only if all are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found. The binding
 * keeps only these references, and getRoot hands back the root it was bound to.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

public final class FragmentGameExposurePageBinding implements ViewBinding {
  /**
   * The root given to bind, reachable only through getRoot and typed as ConstraintLayout by the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, assigned once by the constructor and never null on a returned
   * instance, because bind rejects any missing view before construction.
   */
  @NonNull
  public final ProgressButton buttonContinue;

  /**
   * Despite the button prefix, the choice fields are bound as TextView and the play and record
   * fields as LinearLayout; the layout must use those types under these ids, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView buttonFirstChoice;

  @NonNull
  public final LinearLayout buttonPlayFirst;

  @NonNull
  public final LinearLayout buttonPlaySecond;

  @NonNull
  public final LinearLayout buttonRecordFirst;

  /**
   * The record and record-play views of each group are separate ids, so each is looked up and
   * checked on its own.
   */
  @NonNull
  public final LinearLayout buttonRecordFirstPlay;

  @NonNull
  public final LinearLayout buttonRecordSecond;

  @NonNull
  public final LinearLayout buttonRecordSecondPlay;

  @NonNull
  public final TextView buttonSecondChoice;

  /**
   * The choice containers are nested ConstraintLayouts, distinct from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout firstChoiceContainer;

  @NonNull
  public final LinearLayoutCompat firstInnerContainer;

  @NonNull
  public final TextView firstPronuciationText;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ConstraintLayout secondChoiceContainer;

  @NonNull
  public final LinearLayoutCompat secondInnerContainer;

  @NonNull
  public final TextView secondPronuciationText;

  /**
   * Private so that only bind can create instances; it stores references and performs no checks of
   * its own.
   */
  private FragmentGameExposurePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonContinue, @NonNull TextView buttonFirstChoice,
      @NonNull LinearLayout buttonPlayFirst, @NonNull LinearLayout buttonPlaySecond,
      @NonNull LinearLayout buttonRecordFirst, @NonNull LinearLayout buttonRecordFirstPlay,
      @NonNull LinearLayout buttonRecordSecond, @NonNull LinearLayout buttonRecordSecondPlay,
      @NonNull TextView buttonSecondChoice, @NonNull ConstraintLayout firstChoiceContainer,
      @NonNull LinearLayoutCompat firstInnerContainer, @NonNull TextView firstPronuciationText,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ConstraintLayout secondChoiceContainer,
      @NonNull LinearLayoutCompat secondInnerContainer, @NonNull TextView secondPronuciationText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonFirstChoice = buttonFirstChoice;
    this.buttonPlayFirst = buttonPlayFirst;
    this.buttonPlaySecond = buttonPlaySecond;
    this.buttonRecordFirst = buttonRecordFirst;
    this.buttonRecordFirstPlay = buttonRecordFirstPlay;
    this.buttonRecordSecond = buttonRecordSecond;
    this.buttonRecordSecondPlay = buttonRecordSecondPlay;
    this.buttonSecondChoice = buttonSecondChoice;
    this.firstChoiceContainer = firstChoiceContainer;
    this.firstInnerContainer = firstInnerContainer;
    this.firstPronuciationText = firstPronuciationText;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.secondChoiceContainer = secondChoiceContainer;
    this.secondInnerContainer = secondInnerContainer;
    this.secondPronuciationText = secondPronuciationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameExposurePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root carries no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameExposurePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root instead of
    // parent; parent, when non-null, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_game_exposure_page, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // attaching happens before bind, so a failed bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameExposurePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from any failed lookup jumps past the return with id holding that view's resource
    // id; the return is reached only when all seventeen lookups succeed.
    missingId: {
      // Ids are queried in alphabetical order of field name. Example: if button_continue and
      // button_first_choice exist but button_play_first does not, the third lookup breaks, and
      // that id is the one reported.
      id = R.id.button_continue;
      ProgressButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_first_choice;
      TextView buttonFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirstChoice == null) {
        break missingId;
      }

      id = R.id.button_play_first;
      LinearLayout buttonPlayFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayFirst == null) {
        break missingId;
      }

      id = R.id.button_play_second;
      LinearLayout buttonPlaySecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaySecond == null) {
        break missingId;
      }

      id = R.id.button_record_first;
      LinearLayout buttonRecordFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecordFirst == null) {
        break missingId;
      }

      id = R.id.button_record_first_play;
      LinearLayout buttonRecordFirstPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecordFirstPlay == null) {
        break missingId;
      }

      id = R.id.button_record_second;
      LinearLayout buttonRecordSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecordSecond == null) {
        break missingId;
      }

      id = R.id.button_record_second_play;
      LinearLayout buttonRecordSecondPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecordSecondPlay == null) {
        break missingId;
      }

      id = R.id.button_second_choice;
      TextView buttonSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondChoice == null) {
        break missingId;
      }

      id = R.id.first_choice_container;
      ConstraintLayout firstChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstChoiceContainer == null) {
        break missingId;
      }

      id = R.id.first_inner_container;
      LinearLayoutCompat firstInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstInnerContainer == null) {
        break missingId;
      }

      // The lookup uses R.id.first_pronuciation_text exactly as spelled, so the layout id must
      // keep that spelling for bind to succeed; the same holds for second_pronuciation_text.
      id = R.id.first_pronuciation_text;
      TextView firstPronuciationText = ViewBindings.findChildViewById(rootView, id);
      if (firstPronuciationText == null) {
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

      id = R.id.second_choice_container;
      ConstraintLayout secondChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondChoiceContainer == null) {
        break missingId;
      }

      id = R.id.second_inner_container;
      LinearLayoutCompat secondInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondInnerContainer == null) {
        break missingId;
      }

      id = R.id.second_pronuciation_text;
      TextView secondPronuciationText = ViewBindings.findChildViewById(rootView, id);
      if (secondPronuciationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown after all children were found.
      return new FragmentGameExposurePageBinding((ConstraintLayout) rootView, buttonContinue,
          buttonFirstChoice, buttonPlayFirst, buttonPlaySecond, buttonRecordFirst,
          buttonRecordFirstPlay, buttonRecordSecond, buttonRecordSecondPlay, buttonSecondChoice,
          firstChoiceContainer, firstInnerContainer, firstPronuciationText, guideEnd, guideStart,
          secondChoiceContainer, secondInnerContainer, secondPronuciationText);
    }
    // getResourceName turns the failed numeric id into its readable resource name for the message,
    // which ends in id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
