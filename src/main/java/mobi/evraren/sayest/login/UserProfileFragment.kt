/*
 * Collects a new user's profile from a form, checks it and hands a SayEstUser to LoginViewModel,
 * which either writes it to Firestore or creates it locally. onCreate fills availableLanguages,
 * and onViewCreated later builds the language dropdowns from it, so that order must hold. Each
 * spoken-language row added by addNewLanguageField has listeners that share selectedLanguage and
 * write into otherLanguagesList. createAndAddUser reads that list together with the other inputs
 * when Continue is pressed. The view model's action stream then opens MainActivity or goes back,
 * while its state stream only logs progress.
 */
package mobi.evraren.sayest.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.dialog.ConfirmationDialogFragment
import mobi.evraren.sayest.common.util.DialogUtil
import mobi.evraren.sayest.commons.className
import mobi.evraren.sayest.databinding.FragmentUserProfileBinding
import mobi.evraren.sayest.databinding.OtherLanguageSelectionItemBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.ErrorCode
import mobi.evraren.sayest.domain.entities.SayEstUser
import mobi.evraren.sayest.main.MainActivity
import timber.log.Timber

class UserProfileFragment : BaseMvvmFragment(),
    ViewBindingHolder<FragmentUserProfileBinding> by FragmentBindingHolder() {

    /**
     * Set by Injector.inject in the constructor, so it exists before the lazy view model below is
     * first read in onCreate.
     */
    @Inject
    lateinit var factory: LoginViewModel.Factory

    /**
     * The view model is built on first access, on the main thread, which is why no locking is
     * used. The SavedStateHandle comes from this fragment's saved state, because no default
     * arguments are passed.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // get() below asks for LoginViewModel, so T is LoginViewModel whenever this
                    // runs.
                    return factory.create(handle) as T
                }
            }).get(LoginViewModel::class.java)
    }

    override val viewModel: LoginViewModel by viewModelDelegate

    /**
     * Entry i belongs to the i-th language row. It holds a value only after a level has been
     * chosen for that row.
     */
    private val otherLanguagesList = mutableListOf<String>()
    /**
     * This is one value for all rows. A level chosen in any row pairs with the language last
     * picked in any row.
     */
    var selectedLanguage: String? = null
    /**
     * amountOfOtherLanguages counts filled entries and amountOfOtherLanguageFields counts rows. A
     * new row is allowed only when the two are equal. For example, 2 rows and 1 entry gives 2 - 1
     * = 1, so the error dialog is shown instead.
     */
    var amountOfOtherLanguages = 0
    var amountOfOtherLanguageFields = 0
    /**
     * This must be filled before populateLanguagesSpinner runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var availableLanguages: MutableList<String>

    init {
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onEachEvent(viewModel.action) {
            when (it) {
                LoginViewModel.Action.OpenApplication -> {
                    activity?.let {
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so going back from MainActivity does not return to this form.
                        startActivity(MainActivity.getIntent(it))
                        it.finishAffinity()
                    }
                }
                LoginViewModel.Action.GoBack -> {
                    activity?.onBackPressed()
                }
            }
        }
        onEach(viewModel.state) {
            when (it) {
                is LoginViewModel.State.Default -> hideProgress()
                is LoginViewModel.State.Progress -> showProgress()
                is LoginViewModel.State.Error -> {
                    // The Error state only ends the progress here. No message is shown for any
                    // error code.
                    hideProgress()
                    when (it.errorCode) {
                        ErrorCode.LOCAL_INVALID_CREDENTIALS -> {
                            // No handling for this error yet
                        }
                        else -> Unit
                    }
                }
                else -> Timber.e("invalid state")
            }
        }

        // This runs in onCreate so the list exists before setUpViews, called from onViewCreated,
        // builds adapters from it.
        populateAvailableLanguagesList()
    }

    private fun populateAvailableLanguagesList() {
        val locales = Locale.getAvailableLocales()
        availableLanguages = mutableListOf()
        for (locale in locales) {
            // Display names use the default locale, and names with a region or variant carry
            // parentheses, as in "English (United States)". Only bare language names such as
            // "English" are kept.
            if (!locale.displayName.contains(PARENTHESES)) {
                availableLanguages.add(locale.displayName)
            }
        }
        // Natural String order is used, which is case-sensitive.
        availableLanguages.sort()
    }


    /**
     * Pressing Continue needs at least one language entry, one learning method, a checked gender
     * and a non-empty age. Only then is the email checked. Country and mother tongue are passed on
     * unchecked.
     */
    private fun createAndAddUser() {
        requireBinding {
            val email = textInputEmail.text.toString()
            val gender = getGender(radioGroupUserProfile.checkedRadioButtonId)
            val age = spinnerAgeSelection.text.toString()
            val country = countryPicker.selectedCountryName
            val motherTongue = spinnerMotherTongue.text.toString()
            val yearsLearning = numberpickerLearningYearsPicker.value
            val learningMethods = getCheckBoxValues()

            if (otherLanguagesList.isNotEmpty() &&
                learningMethods.isNotEmpty() &&
                gender != null &&
                age.isNotEmpty()
            ) {
                // The email check only looks for an "@". For example, "a@b" passes and "ab" gets
                // the email error.
                if (textInputEmail.text.isNullOrBlank() || !email.contains("@")) {
                    showSpecificError(getString(R.string.email_input_incorrect))
                    return@requireBinding
                }
                saveUser(
                    email,
                    gender,
                    age,
                    country,
                    motherTongue,
                    yearsLearning,
                    learningMethods
                )
            } else {
                showInputErrors()
            }
        }
    }

    private fun saveUser(
        email: String,
        gender: String,
        age: String,
        country: String,
        motherTongue: String,
        yearsLearning: Int,
        learningMethods: List<String>
    ) {
        // The age comes from the 0..99 dropdown. For example, "17" gives 17 < 18, so Firebase
        // persistence is switched off and the user is created locally. An age of 18 or more leaves
        // the setting as it was.
        if (age.toInt() < MIN_ANALYTICS_AGE) {
            viewModel.setFirebasePersistenceAllowed(false)
        }
        // A fresh random id is used both as the user's id and, on the Firestore path, as the
        // Analytics user id.
        val uuid = UUID.randomUUID().toString()

        val newUser = SayEstUser(
            uuid, email, gender, age, country, motherTongue, otherLanguagesList, yearsLearning,
            learningMethods
        )
        // A null result counts as not allowed, so the local path is taken.
        if (viewModel.isFirebasePersistenceAllowed() == true) {
            FirebaseAnalytics.getInstance(requireContext()).setUserId(newUser.userId)
            viewModel.fireStoreAddUser(newUser)
        } else {
            viewModel.createUserLocally(newUser)
        }
    }

    /**
     * When nothing is checked, checkedRadioButtonId is -1 (View.NO_ID), findViewById returns null
     * and indexOfChild returns -1, giving null. Otherwise the position among the group's children
     * picks the value, so reordering the layout changes the mapping.
     */
    private fun getGender(id: Int) = when (requireBinding().radioGroupUserProfile.indexOfChild(
        requireBinding().radioGroupUserProfile.findViewById(
            id
        )
    )) {
        0 -> GENDER_MALE
        1 -> GENDER_FEMALE
        2 -> GENDER_OTHER
        else -> null
    }

    /**
     * The binding is kept by the delegated holder so that requireBinding can reach it later. Only
     * its root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createBinding(FragmentUserProfileBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding {
            userProfileButtonContinue.setOnClickListener {
                createAndAddUser()
            }
            addSpokenLanguageButton.setOnClickListener {
                if (amountOfOtherLanguageFields - amountOfOtherLanguages == 0) {
                    addNewLanguageField()
                } else {
                    showOtherLanguageInputError()
                }
            }
        }
        setUpViews()
    }

    /**
     * Adding one row here means the form starts with a single language row, with the row count at
     * 1 and the entry count at 0.
     */
    private fun setUpViews() {
        populateAgeSpinner()
        populateLearningYearsSpinner()
        populateLanguagesSpinner(requireBinding().spinnerMotherTongue)
        addNewLanguageField()
    }

    /**
     * Each call inflates a new row with its own listeners, which capture that row's index. On the
     * third call, for example, the row count becomes 3 and fieldIndex is 2.
     */
    private fun addNewLanguageField() {
        amountOfOtherLanguageFields++
        // Fields are filled in order, so this field's entry has this index in otherLanguagesList.
        val fieldIndex = amountOfOtherLanguageFields - 1
        val parent: ViewGroup = requireBinding().otherLanguagesParentContainer
        val item = OtherLanguageSelectionItemBinding.inflate(layoutInflater)
        populateOtherLanguagesSpinner(
            item.spinnerLanguageSelection,
            item.spinnerLanguageLevelSelection
        )
        // The position counts in the suggestions shown, which typing may have filtered.
        item.spinnerLanguageSelection.setOnItemClickListener { list, _, position, _ ->
            selectedLanguage = list.getItemAtPosition(position) as String
        }
        // Choosing a level completes a row's entry, but only when a language has been picked since
        // the last completed entry.
        item.spinnerLanguageLevelSelection.setOnItemClickListener { list, _, position, _ ->
            selectedLanguage?.let {
                //chosen language value made from /languageName + ", " + CEFR language level/
                val chosenLanguageAndLevel = it + ", " + list.getItemAtPosition(position)
                // An entry reads, for example, "Estonian, B2". A field chosen again replaces its
                // entry.
                if (fieldIndex < otherLanguagesList.size) {
                    otherLanguagesList[fieldIndex] = chosenLanguageAndLevel
                } else {
                    otherLanguagesList.add(chosenLanguageAndLevel)
                    // The counter grows only on the first entry for a row. Replacing an entry
                    // leaves the count alone, so the add-button check stays correct.
                    amountOfOtherLanguages++
                }
                // Clearing the language means the next level choice needs a new language pick
                // first.
                selectedLanguage = null
            } ?: run {
                // The level text is cleared and no entry is stored, so the row still counts as
                // unfilled.
                item.spinnerLanguageLevelSelection.setText("")
                showNoLanguageSelectedError()
            }
        }
        // New rows are appended below the earlier ones, which matches the index order in
        // otherLanguagesList.
        parent.addView(item.root)
    }

    private fun showNoLanguageSelectedError() {
        DialogUtil.show(
            this, ConfirmationDialogFragment.newInstance(
                getString(R.string.title_error),
                getString(R.string.description_select_language_first),
                getString(android.R.string.ok)
            ), TAG_ERROR_DIALOG
        )
    }

    private fun populateOtherLanguagesSpinner(
        autoCompleteTextViewLanguages: AppCompatAutoCompleteTextView,
        autoCompleteTextViewLanguageLevels: AppCompatAutoCompleteTextView
    ) {
        populateLanguagesSpinner(autoCompleteTextViewLanguages)
        populateLanguageLevelSpinner(autoCompleteTextViewLanguageLevels)
    }

    /**
     * Every row gets its own adapter over the six LEVELS.
     */
    private fun populateLanguageLevelSpinner(autoCompleteTextViewLanguageLevels: AppCompatAutoCompleteTextView) {
        autoCompleteTextViewLanguageLevels.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_menu_popup_item,
                LEVELS
            )
        )
    }

    /**
     * Values are added in a fixed order: classes, independent, online, other. An empty result
     * fails the check in createAndAddUser.
     */
    private fun getCheckBoxValues(): MutableList<String> {
        val values = mutableListOf<String>()
        requireBinding {
            if (checkboxLearningModeClasses.isChecked) values.add(LEARNING_CLASSES)
            if (checkboxLearningModeIndependent.isChecked) values.add(LEARNING_INDEPENDENT)
            if (checkboxLearningModeOnline.isChecked) values.add(LEARNING_ONLINE)
            if (checkboxLearningModeOther.isChecked) values.add(LEARNING_OTHER)
        }
        return values
    }

    private fun populateLanguagesSpinner(autoCompleteTextView: AutoCompleteTextView) {
        autoCompleteTextView.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_menu_popup_item,
                availableLanguages
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect. Turning
        // off light status bars gives light icons on the primary color. This is reapplied on every
        // resume.
        activity?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.getInsetsController(window, requireView())
                .isAppearanceLightStatusBars = false
            window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.utPrimary)
        }
    }

    private fun populateLearningYearsSpinner() {
        requireBinding().numberpickerLearningYearsPicker.apply {
            minValue = MIN_YEARS
            maxValue = MAX_YEARS
            // With wrapping off, scrolling past 50 does not roll over to 0.
            wrapSelectorWheel = false
        }
    }

    /**
     * The ages 0 to 99 are listed as Ints. The field shows their toString text, which saveUser
     * parses back with toInt.
     */
    private fun populateAgeSpinner() {
        val dataAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_menu_popup_item,
                (MIN_AGE..MAX_AGE).toList()
            )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireBinding().spinnerAgeSelection.setAdapter(dataAdapter)
    }

    /**
     * Shown when Continue is pressed with a language entry, a learning method, a gender or an age
     * missing.
     */
    private fun showInputErrors() {
        DialogUtil.show(
            this,
            ConfirmationDialogFragment.newInstance(
                getString(R.string.title_error),
                getString(R.string.description_account_fields_not_filled),
                getString(android.R.string.ok)
            ),
            TAG_ERROR_DIALOG
        )
    }

    /**
     * Shown when the add button is pressed while some row still has no entry.
     */
    private fun showOtherLanguageInputError() {
        DialogUtil.show(
            this,
            ConfirmationDialogFragment.newInstance(
                getString(R.string.title_error),
                getString(R.string.description_language_level_not_filled),
                getString(android.R.string.ok)
            ),
            TAG_ERROR_DIALOG
        )
    }


    /**
     * Used for the email check, with the message passed in.
     */
    private fun showSpecificError(body: String) {
        DialogUtil.show(
            this,
            ConfirmationDialogFragment.newInstance(
                getString(R.string.title_error),
                body,
                getString(android.R.string.ok)
            ),
            TAG_ERROR_DIALOG
        )
    }

    /**
     * Progress only writes a log line, and no indicator is shown on screen.
     */
    override fun showProgress() {
        Timber.d("Showing progress")
    }

    override fun hideProgress() {
        Timber.d("Hiding progress")
    }

    companion object {
        private const val MIN_AGE = 0
        private const val MAX_AGE = 99
        private const val MIN_YEARS = 0
        private const val MAX_YEARS = 50
        /**
         * Below this age, saveUser turns Firebase persistence off.
         */
        private const val MIN_ANALYTICS_AGE = 18
        private const val PARENTHESES = "("
        private const val GENDER_MALE = "male"
        private const val GENDER_FEMALE = "female"
        private const val GENDER_OTHER = "other"
        private const val LEARNING_CLASSES = "classes"
        private const val LEARNING_INDEPENDENT = "independent"
        private const val LEARNING_ONLINE = "online"
        private const val LEARNING_OTHER = "other"
        private val LEVELS = listOf("A1", "A2", "B1", "B2", "C1", "C2")
        /**
         * All error dialogs in this fragment share this tag.
         */
        private val TAG_ERROR_DIALOG = "${className()}.TAG_ERROR_DIALOG"
    }
}
