/*
 * Holds typed references to the views of the fragment_main layout: three progress buttons, two
 * guidelines, the title and description texts, the toolbar and its title text. Callers use them
 * without repeating lookups. Either inflate method builds the layout and passes its root to bind.
 * bind looks up each required view by ID and calls the private constructor only once every lookup
 * has succeeded. The result never changes: its fields are final and set once, and getRoot returns
 * the view that bind received.
 */
package mobi.evraren.sayest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mobi.evraren.progressbutton.ProgressButton;
import mobi.evraren.sayest.R;

public final class FragmentMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton buttonBonusMaterials;

    @NonNull
    public final ProgressButton buttonConsonants;

    @NonNull
    public final ProgressButton buttonVowels;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so an instance comes only from bind, after every view has passed its null check.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton buttonBonusMaterials, @NonNull ProgressButton buttonConsonants,
            @NonNull ProgressButton buttonVowels, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull TextView textDescription,
            @NonNull TextView textTitle, @NonNull MaterialToolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.buttonBonusMaterials = buttonBonusMaterials;
        this.buttonConsonants = buttonConsonants;
        this.buttonVowels = buttonVowels;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here;
        // attaching, when asked for, happens separately below so that bind always receives the
        // inflated layout's own root.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws rather than returning null if the inflated layout lacks any expected view.
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw with id still holding the ID that failed.
        missingId: {
            id = R.id.button_bonus_materials;
            // The returned view's type is inferred from the variable, so a view with this ID but a
            // different class fails with ClassCastException here rather than reaching the null
            // check.
            ProgressButton buttonBonusMaterials = ViewBindings.findChildViewById(rootView, id);
            if (buttonBonusMaterials == null) {
                break missingId;
            }

            id = R.id.button_consonants;
            ProgressButton buttonConsonants = ViewBindings.findChildViewById(rootView, id);
            if (buttonConsonants == null) {
                break missingId;
            }

            id = R.id.button_vowels;
            ProgressButton buttonVowels = ViewBindings.findChildViewById(rootView, id);
            if (buttonVowels == null) {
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

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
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

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // after all the child lookups have passed.
            return new FragmentMainBinding((ConstraintLayout) rootView, buttonBonusMaterials,
                    buttonConsonants, buttonVowels, guideEnd, guideStart, textDescription,
                    textTitle, toolbar, toolbarTitle);
        }
        // Only the first missing view is reported. For example, if button_bonus_materials is found
        // but button_consonants is not, id is R.id.button_consonants and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
