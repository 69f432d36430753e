/*
 * Holds typed references to the views of the fragment_pronunciation_game_page layout: a continue
 * progress button, two guidelines and a pair of matching view groups for a first and a second
 * choice. Each group has a choice text, a pronunciation text, an outer ConstraintLayout and inner
 * and record LinearLayoutCompat containers. Either inflate method builds the layout and passes its
 * root to bind. bind looks up thirteen views by ID in a fixed order and builds the binding only
 * when none is absent. If one is absent, it raises an exception naming the first missing ID. The
 * fields are final and set once by the private constructor.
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

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

public final class FragmentPronunciationGamePageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton buttonContinue;

    @NonNull
    public final TextView buttonFirstChoice;

    @NonNull
    public final TextView buttonSecondChoice;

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
    public final LinearLayoutCompat recordFirstContainer;

    @NonNull
    public final LinearLayoutCompat recordSecondContainer;

    @NonNull
    public final ConstraintLayout secondChoiceContainer;

    @NonNull
    public final LinearLayoutCompat secondInnerContainer;

    @NonNull
    public final TextView secondPronuciationText;

    /**
     * Private, so instances come only from bind, which guarantees that every argument is non-null
     * before this runs.
     */
    private FragmentPronunciationGamePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton buttonContinue, @NonNull TextView buttonFirstChoice,
            @NonNull TextView buttonSecondChoice, @NonNull ConstraintLayout firstChoiceContainer,
            @NonNull LinearLayoutCompat firstInnerContainer,
            @NonNull TextView firstPronuciationText, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull LinearLayoutCompat recordFirstContainer,
            @NonNull LinearLayoutCompat recordSecondContainer,
            @NonNull ConstraintLayout secondChoiceContainer,
            @NonNull LinearLayoutCompat secondInnerContainer,
            @NonNull TextView secondPronuciationText) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.buttonFirstChoice = buttonFirstChoice;
        this.buttonSecondChoice = buttonSecondChoice;
        this.firstChoiceContainer = firstChoiceContainer;
        this.firstInnerContainer = firstInnerContainer;
        this.firstPronuciationText = firstPronuciationText;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.recordFirstContainer = recordFirstContainer;
        this.recordSecondContainer = recordSecondContainer;
        this.secondChoiceContainer = secondChoiceContainer;
        this.secondInnerContainer = secondInnerContainer;
        this.secondPronuciationText = secondPronuciationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same view that was passed to bind, now typed as the ConstraintLayout it was
        // cast to there.
        return rootView;
    }

    @NonNull
    public static FragmentPronunciationGamePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no container layout
        // params and the caller must place getRoot into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPronunciationGamePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, so parent contributes only layout params; any
        // attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_pronunciation_game_page, parent, false);
        if (attachToParent) {
            // The root is added to parent before bind runs, so a missing view still throws after
            // the root has already been attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPronunciationGamePageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Every lookup that returns null breaks out of this labeled block, skipping the
        // constructor call and reaching the throw below with id left at the failing ID.
        missingId: {
            id = R.id.button_continue;
            // The generic lookup takes its type from the variable, so a view found under this ID
            // but of another class throws ClassCastException here instead of reporting a missing
            // view.
            ProgressButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.button_first_choice;
            TextView buttonFirstChoice = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirstChoice == null) {
                break missingId;
            }

            id = R.id.button_second_choice;
            TextView buttonSecondChoice = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondChoice == null) {
                break missingId;
            }

            id = R.id.first_choice_container;
            // Both choice containers are expected to be ConstraintLayout while the inner and
            // record containers are LinearLayoutCompat; changing a container's class in the layout
            // means changing its field type too.
            ConstraintLayout firstChoiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstChoiceContainer == null) {
                break missingId;
            }

            id = R.id.first_inner_container;
            LinearLayoutCompat firstInnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstInnerContainer == null) {
                break missingId;
            }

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

            id = R.id.record_first_container;
            LinearLayoutCompat recordFirstContainer = ViewBindings.findChildViewById(rootView, id);
            if (recordFirstContainer == null) {
                break missingId;
            }

            id = R.id.record_second_container;
            LinearLayoutCompat recordSecondContainer = ViewBindings.findChildViewById(rootView, id);
            if (recordSecondContainer == null) {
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

            // The root passed to bind must itself be a ConstraintLayout; any other root class
            // throws here, even though all thirteen children were found.
            return new FragmentPronunciationGamePageBinding((ConstraintLayout) rootView,
                    buttonContinue, buttonFirstChoice, buttonSecondChoice, firstChoiceContainer,
                    firstInnerContainer, firstPronuciationText, guideEnd, guideStart,
                    recordFirstContainer, recordSecondContainer, secondChoiceContainer,
                    secondInnerContainer, secondPronuciationText);
        }
        // Lookups run in the order shown, so only the earliest missing view is named. For example,
        // if button_continue and button_first_choice are present but button_second_choice is
        // absent, id holds R.id.button_second_choice and later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
