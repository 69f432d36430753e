/*
 * Robolectric tests of the learner profile form, which is reached through onboarding. setUp runs
 * startOnboarding and openProfile, finds the UserProfileFragment as the nav host's primary
 * fragment and binds its view, so every test drives the real widgets through form. pick and
 * typeAndPick imitate taps on dropdown entries, fillForm sets every field, and expectDialog checks
 * and closes each validation dialog. Results are read from the session storage, stored preferences
 * and the JSON user documents under the folder named by the sayest.firebase.dir system property.
 */
package mobi.evraren.sayest.login

import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import mobi.evraren.sayest.App
import mobi.evraren.sayest.R
import mobi.evraren.sayest.databinding.FragmentUserProfileBinding
import mobi.evraren.sayest.databinding.OtherLanguageSelectionItemBinding
import mobi.evraren.sayest.follow
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/** Job 4: the learner profile form, its checks and where the new learner is stored. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    private lateinit var onboarding: OnboardingActivity
    private lateinit var fragment: UserProfileFragment
    private lateinit var form: FragmentUserProfileBinding
    /**
     * Read on every access; the !! throws if the system property is not set.
     */
    private val firebaseDir get() = File(System.getProperty("sayest.firebase.dir")!!)

    @Before
    fun setUp() {
        onboarding = startOnboarding()
        openProfile(onboarding)
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        // Once openProfile has returned, the profile screen is the nav host's primary navigation
        // fragment; the cast fails otherwise.
        fragment = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
        form = FragmentUserProfileBinding.bind(fragment.requireView())
    }

    /** Picks the dropdown entry at [position], as a tap on it does. */
    private fun pick(view: AutoCompleteTextView, position: Int) {
        view.showDropDown()
        // AutoCompleteTextView keeps its popup in the private mPopup field, read by reflection to
        // reach the list view; showDropDown must run first so that the list exists.
        val list = ReflectionHelpers.getField<ListPopupWindow>(view, "mPopup").listView!!
        // performItemClick with the adapter's view, position and id goes through the same
        // item-click path as a tap, so the widget's listeners run.
        list.performItemClick(view.adapter.getView(position, null, list), position, view.adapter.getItemId(position))
    }

    private fun pick(view: AutoCompleteTextView, entry: String) =
        pick(view, (0 until view.adapter.count).first { view.adapter.getItem(it) == entry })

    /** Types [typed], which filters the suggestions, and taps [entry] among them. */
    private fun typeAndPick(view: AutoCompleteTextView, typed: String, entry: String) {
        view.setText(typed)
        // Filtering runs asynchronously, so the wait ends once the suggestions have narrowed to
        // between one and five entries.
        idleUntil("the suggestions filtered") { view.adapter.count in 1..5 }
        pick(view, entry)
    }

    private fun languageRow(index: Int) =
        OtherLanguageSelectionItemBinding.bind(form.otherLanguagesParentContainer.getChildAt(index))

    /** Fills every field: Estonian B2, female, [age], 3 years, online. */
    private fun fillForm(email: String, age: Int) {
        form.textInputEmail.setText(email)
        form.radioGenderFemale.performClick()
        // age is passed as an Int, so the positional overload picks the entry at that index; the
        // first test expects 18 to be stored as "18".
        pick(form.spinnerAgeSelection, age)
        pick(form.spinnerMotherTongue, "Russian")
        typeAndPick(languageRow(0).spinnerLanguageSelection, "Eston", "Estonian")
        pick(languageRow(0).spinnerLanguageLevelSelection, "B2")
        // The number picker's value is set directly, without touch input.
        form.numberpickerLearningYearsPicker.value = 3
        form.checkboxLearningModeOnline.performClick()
    }

    /** Waits for the error dialog, checks its message and closes it with OK. */
    private fun expectDialog(message: Int) {
        idleUntil("the error dialog") { dialogMessage() != null }
        assertEquals(onboarding.getString(message), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Closing is detected by the profile fragment's child fragments becoming empty, since the
        // dialog is one of them.
        idleUntil("the dialog closed") { fragment.childFragmentManager.fragments.isEmpty() }
    }

    private fun userDocument(id: String) = File(firebaseDir, "firestore/users/$id.json")

    /**
     * The session token serves as the learner id; null means no one is logged in.
     */
    private fun storedSession() = (RuntimeEnvironment.getApplication() as App).sessionStorage.load()?.token

    @Test
    fun adultWithConsentIsWrittenToFirestoreLoggedInAndMainOpens() {
        fillForm("ann@example.com", 18)
        // Choosing a field's language and level again replaces its entry, and a new field can follow.
        typeAndPick(languageRow(0).spinnerLanguageSelection, "Finn", "Finnish")
        pick(languageRow(0).spinnerLanguageLevelSelection, "C1")
        form.addSpokenLanguageButton.performClick()
        // After a complete row, add gives a second, empty row, which is not stored: the JSON array
        // has one entry.
        assertEquals(2, form.otherLanguagesParentContainer.childCount)
        form.userProfileButtonContinue.performClick()

        val main = follow(onboarding, MainActivity::class.java)
        // follow waits for MainActivity to start, and the onboarding activity is finishing
        // afterwards.
        assertTrue(onboarding.isFinishing)
        val id = storedSession()!!
        // KEY_USER_ID holds JSON text, so the id is stored in quotes.
        assertEquals("\"$id\"", stored("KEY_USER_ID"))
        val user = JSONObject(userDocument(id).readText())
        assertEquals("ann@example.com", user.getString("email"))
        assertEquals("female", user.getString("gender"))
        // Age is stored as a string, and the years of learning as an integer.
        assertEquals("18", user.getString("age"))
        assertEquals("Russian", user.getString("motherTongue"))
        assertEquals("[\"Finnish, C1\"]", user.getJSONArray("otherLanguages").toString())
        assertEquals(3, user.getInt("hasBeenLearningEstonianFor"))
        assertEquals("[\"online\"]", user.getJSONArray("howIsLearningEstonianList").toString())
        // The analytics user id is checked through the log lines tagged FirebaseAnalytics.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "setUserId: $id" })
        idleUntil("the main menu") { main.findViewById<android.view.View>(R.id.button_vowels) != null }
    }

    @Test
    fun underEighteenTurnsConsentOffAndIsOnlyLoggedInLocally() {
        // An age of 17 turns consent off, even though it was ticked on the introduction.
        fillForm("ann@example.com", 17)
        form.userProfileButtonContinue.performClick()

        follow(onboarding, MainActivity::class.java)
        val id = storedSession()!!
        assertEquals("\"$id\"", stored("KEY_USER_ID"))
        assertEquals("false", stored("KEY_CAN_PERSIST"))
        // list returns null when the folder is missing, so isNullOrEmpty covers both a missing and
        // an empty folder.
        assertTrue(File(firebaseDir, "firestore/users").list().isNullOrEmpty())
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").none { it.msg.startsWith("setUserId") })
    }

    @Test
    fun eachCheckShowsItsDialogAndStoresNothing() {
        // An empty form gives the fields-not-filled dialog first.
        form.userProfileButtonContinue.performClick()
        expectDialog(R.string.description_account_fields_not_filled)

        // Adding a language while row 0 has no level shows a dialog and adds no row.
        form.addSpokenLanguageButton.performClick()
        expectDialog(R.string.description_language_level_not_filled)
        assertEquals(1, form.otherLanguagesParentContainer.childCount)

        pick(languageRow(0).spinnerLanguageLevelSelection, "B2")
        // A level chosen before a language is refused, and the field is cleared.
        expectDialog(R.string.description_select_language_first)
        assertEquals("", languageRow(0).spinnerLanguageLevelSelection.text.toString())

        // With every field filled but an email with no @, adding a row still works, and continue
        // fails only on the email check.
        fillForm("ann.example.com", 30)
        form.addSpokenLanguageButton.performClick()
        assertEquals(2, form.otherLanguagesParentContainer.childCount)
        form.userProfileButtonContinue.performClick()
        expectDialog(R.string.email_input_incorrect)
        assertNull(storedSession())
        // Nothing was written, not even the users folder.
        assertFalse(File(firebaseDir, "firestore/users").exists())
    }
}
