/*
 * Helpers for the learning tests. They write Firestore documents as JSON files under the Firebase
 * folder and write or read score rows through a second Room instance on the app's score database.
 * They also open the main menu with a stored session and navigate with clicks or back presses,
 * waiting each time until the target fragment is resumed with a view. The row helper keys each
 * game by id, dash and index: row("a_1", p, 0f, 1 to 2) stores GameScore("a_1-0", "a_1", 1, 2).
 */
package mobi.evraren.sayest.learning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import java.io.File
import mobi.evraren.sayest.App
import mobi.evraren.sayest.R
import mobi.evraren.sayest.domain.entities.score.GameScore
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.main.MainActivity
import mobi.evraren.sayest.storage.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Writes the Firestore stand-in document `<collection>/<id>`. */
fun File.document(collection: String, id: String, json: String) =
    File(this, "firestore/$collection/$id.json").apply { parentFile!!.mkdirs() }.writeText(json)

/** The app's score database, opened beside the app's own instance (same file, "score-db"). */
fun scoreDb(): AppDatabase =
    Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "score-db")
        .allowMainThreadQueries().build()

/**
 * The spread passes the varargs on to insertAll. The database is closed afterwards, so the rows
 * are written before the app reads them.
 */
fun storeScores(vararg rows: LetterScore) = scoreDb().run { scoreDao().insertAll(*rows); close() }

/**
 * The row is found first and the database closed before it is returned. The result is null when no
 * row has that id.
 */
fun storedScore(id: String): LetterScore? = scoreDb().run { scoreDao().findById(id).also { close() } }

/** A score row whose games are given as (current, max) pairs. */
fun row(id: String, parent: String, video: Float, vararg games: Pair<Int, Int>) = LetterScore(
    id, parent, video,
    games.withIndex().associate { (i, g) -> "$id-$i" to GameScore("$id-$i", id, g.first, g.second) }.toMutableMap()
)

/** Opens the main menu with a stored session, as StartTest does. */
fun openMainMenu(): MainActivity {
    // Same login as StartTest, with blockingAwait, so the session is stored before MainActivity
    // checks it.
    val app = RuntimeEnvironment.getApplication() as App
    LoginUseCase(SaveSessionUseCase(app.sessionStorage)).execute("ann@example.com", "user-1", "ann@example.com")
        .blockingAwait()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Waits for the MainFragment itself to be the resumed screen, not just for a button to exist.
    idleUntil("the main menu") { main.screen() is mobi.evraren.sayest.main.MainFragment }
    return main
}

/**
 * Reads the nav host's controller each time it is used, so it stays correct after the activity is
 * recreated.
 */
val MainActivity.navController
    get() = (supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment).navController

/** The fragment on screen. */
fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed && it.view != null }

/**
 * screen() is null until a fragment is resumed with a view, and the !! then throws. Callers wait
 * for a screen first.
 */
fun <T : View> MainActivity.onScreen(id: Int): T = screen()!!.requireView().findViewById(id)

/** Clicks [viewId] on the current screen and waits until [destination] is on screen; gives its arguments. */
fun MainActivity.clickTo(viewId: Int, destination: Int): Bundle {
    // The view is looked up on the current screen, so an id used by several fragments still
    // resolves to the visible one.
    onScreen<View>(viewId).performClick()
    idleUntil("destination ${resources.getResourceEntryName(destination)}") {
        // The destination id changes before the new fragment is resumed. Waiting on screen() as
        // well means later onScreen calls find the new fragment's views.
        navController.currentDestination?.id == destination && screen() != null
    }
    // These are the arguments of the entry just navigated to, which the tests read through the
    // generated Args classes.
    return navController.currentBackStackEntry!!.arguments!!
}

fun MainActivity.back(destination: Int) {
    // The back press goes through the dispatcher, so the nav host handles it as a system back
    // would.
    onBackPressedDispatcher.onBackPressed()
    idleUntil("back to ${resources.getResourceEntryName(destination)}") {
        navController.currentDestination?.id == destination && screen() != null
    }
}

/**
 * Reads the text of the view with this id on the current screen, as a plain String.
 */
fun MainActivity.text(id: Int): String = onScreen<android.widget.TextView>(id).text.toString()
