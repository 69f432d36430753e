/*
 * Robolectric tests of the main screen: its menu, deleting the account, and seeding zero scores.
 * setUp resets the Firebase folder and logs a fixed learner in through LoginUseCase. It also opens
 * the same Room database file the app uses, so tests can plant and read score rows from the test
 * thread. document plants Firestore documents as JSON files under the Firebase folder, and
 * launchMain waits for the menu before returning. Deletion runs through askToDeleteAccount, which
 * also checks the confirmation text; its outcome is read from the user file, the score table, the
 * session storage and the next started activity.
 */
package mobi.evraren.sayest.main

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.io.File
import mobi.evraren.sayest.App
import mobi.evraren.sayest.R
import mobi.evraren.sayest.domain.entities.score.GameScore
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase
import mobi.evraren.sayest.follow
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.login.OnboardingActivity
import mobi.evraren.sayest.splash.SplashActivity
import mobi.evraren.sayest.storage.AppDatabase
import mobi.evraren.sayest.useFreshFirebaseDir
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 5, 6 and 7: the main menu, deleting the account, and seeding the progress rows. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * Read on each access and cast to App to reach its sessionStorage.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var firebaseDir: File

    /** The app's score database ("score-db", as di/AppModule builds it), read from the test thread. */
    private lateinit var scores: AppDatabase

    @Before
    fun setUp() {
        // Each test gets an empty Firebase folder, and document writes into the folder returned
        // here.
        firebaseDir = useFreshFirebaseDir()
        // blockingAwait waits for the login to finish, so the session exists before any activity
        // starts.
        LoginUseCase(SaveSessionUseCase(app.sessionStorage)).execute(EMAIL, USER_ID, EMAIL).blockingAwait()
        // allowMainThreadQueries lets the test call the DAO directly; the name must match the
        // app's so both see the same rows.
        scores = Room.databaseBuilder(app, AppDatabase::class.java, "score-db").allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        // Closed after each test, so the next setUp opens its own connection.
        scores.close()
    }

    @Test
    fun menuOpensTheHubsTheComingSoonNoteAndTheAboutDialog() {
        val main = launchMain()
        val navController =
            (main.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment).navController
        // Both hubs are visited in turn, each followed by back to the main menu before the next
        // button is tapped.
        for ((button, hub) in listOf(R.id.button_vowels to R.id.vowelsMainFragment, R.id.button_consonants to R.id.consonantsMainFragment)) {
            main.findViewById<View>(button).performClick()
            idleUntil("the hub") { navController.currentDestination?.id == hub }
            main.onBackPressedDispatcher.onBackPressed()
            // The bonus materials button is waited for as well, since it is tapped right after the
            // loop.
            idleUntil("the main menu again") {
                navController.currentDestination?.id == R.id.mainFragment && main.findViewById<View>(R.id.button_bonus_materials) != null
            }
        }

        main.findViewById<View>(R.id.button_bonus_materials).performClick()
        idleUntil("the coming-soon snackbar") {
            // The snackbar's text view is found in the decor view by the Material library's id.
            main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text ==
                main.getString(R.string.coming_soon)
        }

        // performIdentifierAction runs the toolbar item's action without opening the menu.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_about, 0)
        idleUntil("the about dialog") { latestDialog()?.isShowing == true }
        assertEquals(main.getString(R.string.about_details), latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun deletingTheAccountRemovesUserScoresAndSessionAndRestartsIntoOnboarding() {
        val user = document("users", USER_ID, """{"userId":"$USER_ID","email":"$EMAIL"}""")
        // One score row is planted so that its removal on deletion can be seen.
        scores.scoreDao().insertAll(LetterScore("game_a", "vowels_isolated_1", 0.9f, hashMapOf()))
        val main = launchMain()

        val refused = askToDeleteAccount(main)
        // Refusing keeps the user document and starts no activity.
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil("the dialog closed") { !refused.isShowing }
        assertTrue(user.exists())
        assertNull(shadowOf(main).nextStartedActivity)

        // Confirming restarts through SplashActivity, which then goes to onboarding because the
        // session is gone.
        askToDeleteAccount(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val splash = follow(main, SplashActivity::class.java)
        assertFalse(user.exists())
        // Scores are cleared asynchronously, hence the wait.
        idleUntil("the scores cleared") { scores.scoreDao().all.isEmpty() }
        follow(splash, OnboardingActivity::class.java)
        assertNull(app.sessionStorage.load())
    }

    @Test
    fun failedDeletionShowsTheErrorAndKeepsEverything() {
        // A folder in place of the user's document cannot be deleted, so the stand-in fails.
        File(firebaseDir, "firestore/users/$USER_ID.json/part").apply { parentFile!!.mkdirs(); writeText("{}") }
        val score = LetterScore("game_a", "vowels_isolated_1", 0.9f, hashMapOf())
        scores.scoreDao().insertAll(score)
        val main = launchMain()

        askToDeleteAccount(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A failed deletion shows the error toast and starts nothing.
        idleUntil("the error toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.delete_account_error) }
        assertNull(shadowOf(main).nextStartedActivity)
        assertNotNull(app.sessionStorage.load())
        // The row is compared whole, so none of its values changed.
        assertEquals(listOf(score), scores.scoreDao().all)
    }

    @Test
    fun mainScreenSeedsAZeroScoreForEveryGameWithoutOne() {
        // The two game lists name three games in all: game_a, game_o and game_k_g.
        document(
            "gameSelectionLists", "vowels_isolated_1",
            """{"id":"vowels_isolated_1","gameSelectionListItems":[{"title":"A","gameId":"game_a"},{"title":"O","gameId":"game_o"}]}"""
        )
        document(
            "gameSelectionLists", "consonants_pairs_1",
            """{"id":"consonants_pairs_1","gameSelectionListItems":[{"title":"K-G","gameId":"game_k_g"}]}"""
        )
        // game_o already has a score of 0.9f, so only game_a and game_k_g need seeding.
        val played = LetterScore("game_o", "vowels_isolated_1", 0.9f, hashMapOf("d" to GameScore("d", "game_o", 4, 5)))
        scores.scoreDao().insertAll(played)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The one existing row plus two seeded ones makes three.
        idleUntil("the seeded scores") { scores.scoreDao().all.size == 3 }
        // Seeded rows carry 0f, an empty map and their list's id, while the played row is
        // unchanged; sorting by scoreItemId fixes the order as game_a, game_k_g, game_o.
        assertEquals(
            listOf(
                LetterScore("game_a", "vowels_isolated_1", 0f, hashMapOf()),
                LetterScore("game_k_g", "consonants_pairs_1", 0f, hashMapOf()),
                played
            ),
            scores.scoreDao().all.sortedBy { it.scoreItemId }
        )

        // Once the main screen is closed, a later change to the game lists seeds nothing.
        main.pause().stop().destroy()
        // This document is written through the Firestore API rather than as a file, so it arrives
        // as a change.
        Firebase.firestore.collection("gameSelectionLists").document("vowels_pairs_1")
            .set(mapOf("id" to "vowels_pairs_1", "gameSelectionListItems" to listOf(mapOf("title" to "E", "gameId" to "game_e"))))
        // The wait is a fixed 500 ms of idling, which gives any remaining listener time to react.
        val end = System.currentTimeMillis() + 500
        idleUntil("a while") { System.currentTimeMillis() > end }
        // game_e never gets a score row.
        assertNull(scores.scoreDao().findById("game_e"))
    }

    private fun launchMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the main menu") { main.findViewById<View>(R.id.button_vowels) != null }
        return main
    }

    /** Chooses the toolbar's delete-account item and returns the confirmation dialog it shows. */
    private fun askToDeleteAccount(main: MainActivity): AlertDialog {
        // The earlier dialog is remembered so that the wait accepts only a new one.
        val before = latestDialog()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_logout, 0)
        idleUntil("the confirmation dialog") { latestDialog().let { it != before && it?.isShowing == true } }
        val dialog = latestDialog()!!
        assertEquals(
            main.getString(R.string.body_delete_account_dialog),
            dialog.findViewById<TextView>(android.R.id.message)!!.text
        )
        return dialog
    }

    /**
     * The nullable cast gives null when no dialog has been shown.
     */
    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun document(collection: String, id: String, json: String): File =
        File(firebaseDir, "firestore/$collection/$id.json").apply { parentFile!!.mkdirs(); writeText(json) }

    private companion object {
        const val EMAIL = "ann@example.com"
        /**
         * The same id names the user document and the logged-in session.
         */
        const val USER_ID = "user-1"
    }
}
