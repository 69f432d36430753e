/*
 * Builds the whole app state a game test needs, then drives it. GameWorld's constructor points the
 * speech client at a MockWebServer, builds the dependency graph and logs the test user in. It also
 * sets the analytics consent and the microphone permission, and writes the game list, the pair
 * lists and the sounds as files in a fresh Firebase directory. game and scores add the game and
 * the earlier scores; tests call them before openGameScreen, which starts MainActivity and
 * navigates to the game as a learner would. Everything after that reads or taps the live activity
 * and runs the main looper through settle and waitFor. close undoes the global listener, server
 * and property.
 */
package mobi.evraren.sayest.learning.game

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import java.io.File
import java.time.Duration
import mobi.evraren.sayest.App
import mobi.evraren.sayest.R
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.score.GameScore
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase
import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage
import mobi.evraren.sayest.infrastructure.persistance.CanPersistDataOnFirebaseStorage
import mobi.evraren.sayest.infrastructure.score.UserIdStorage
import mobi.evraren.sayest.main.MainActivity
import mobi.evraren.sayest.storage.AppDatabase
import mobi.evraren.sayest.useFreshFirebaseDir
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * One learner's world for the game tests: game `g_1` ("A and O") in game list `games_1`, its four
 * pair games over `list_1` (one pair) or `list_2` (two pairs; only the first word of a pair has an
 * alternative answer), the prerecorded sounds in Storage,
 * the speech server and the scores already earned.
 */
class GameWorld(consent: Boolean = false, microphone: Boolean = true) {
    val app = RuntimeEnvironment.getApplication() as App
    /**
     * Firestore documents go under firestore/ and Storage files under storage/ in this directory.
     */
    val dir: File = useFreshFirebaseDir()
    /**
     * Started at once, so its address is known when init sets the property.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Every shadow media player created, in creation order, filled by the create listener.
     */
    val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Maps each registered data source back to the text it was registered under, so lastPlayed can
     * name it.
     */
    private val sources = mutableMapOf<DataSource, String>()
    /**
     * Whether scores stored any pair game rows. openGameScreen waits for the exposure percentage
     * only when it did.
     */
    private var scored = false
    /**
     * Set by openGameScreen and replaced by recreate.
     */
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    init {
        // AppModule reads the speech server's address when the graph is built.
        System.setProperty("sayest.speech.url", server.url("/").toString())
        Injector.buildGraph(app)
        // Logs the test user in before any activity starts.
        LoginUseCase(SaveSessionUseCase(app.sessionStorage)).execute("ann@example.com", USER, "ann@example.com")
            .blockingAwait()
        UserIdStorage(SharedPreferenceStorage(app)).save(USER)
        // The consent flag decides whether analytics events are logged, as the game screen tests
        // show.
        CanPersistDataOnFirebaseStorage(SharedPreferenceStorage(app)).save(consent)
        // Without this grant the exercise requests the permission at run time.
        if (microphone) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Collects the shadow of each player the app creates.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        doc("gameSelectionLists/games_1", """{"id":"games_1","gameSelectionListItems":[{"title":"A - O","gameId":"g_1"}]}""")
        // Builds one pair. The suffix n keeps the two pairs of list_2 apart, kala/kaala and
        // kala2/kaala2, and each pair names its own sound files.
        val pair = { n: String ->
            """{"first":"kala$n","firstIpa":"[kala]","firstAlternativeAnswer":"kalla$n","firstSoundFileName":"kala$n.mp3",
            "second":"kaala$n","secondIpa":"[ka:la]","secondSoundFileName":"kaala$n.mp3"}"""
        }
        doc("pairLists/list_1", """{"id":"list_1","learningPairs":[${pair("")}]}""")
        doc("pairLists/list_2", """{"id":"list_2","learningPairs":[${pair("")},${pair("2")}]}""")
        // Every word's sound is in Storage and playable.
        for (name in listOf("kala", "kaala", "kala2", "kaala2")) sound("$name.mp3")
    }

    /**
     * A path such as learningGames/g_1 becomes firestore/learningGames/g_1.json; the parent
     * folders are made first.
     */
    fun doc(path: String, json: String) =
        File(dir, "firestore/$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    /** A Storage sound file the loudspeaker knows. */
    private fun sound(name: String) {
        // Writes the file into Storage's prerecorded folder and registers its file URI as
        // playable.
        val file = File(dir, "storage/prerecorded/$name").apply { parentFile!!.mkdirs() }
        file.writeBytes(ByteArray(64))
        playable(Uri.fromFile(file).toString())
    }

    /** Lets the loudspeaker play [source]; [lastPlayed] names it. */
    fun playable(source: String) {
        // Keyed by DataSource because the shadow player reports its source that way.
        sources[DataSource.toDataSource(source)] = source
        // MediaInfo gives a 500 ms duration and no preparation delay, so playback starts at once
        // and completes after 500 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(500, 0))
    }

    /** Game g_1 with the theory videos [videos] and the pair games' types and lists. */
    fun game(videos: List<String> = emptyList(), discriminationList: String = "list_1") {
        // Quotes and joins the ids: listOf("vid_en") becomes "vid_en" inside the array, and no
        // videos give an empty array.
        val ids = videos.joinToString(",") { "\"$it\"" }
        doc("learningGames/g_1", """{"id":"g_1","homeScreenTitle":"A and O","enTheoryVideoIds":[$ids],"ruTheoryVideoIds":[],
            "exposurePairGameId":"exp_1","discriminationPairGameId":"dis_1","pronunciationPairGameId":"pro_1","mixedModePairGameId":"mix_1"}""")
        doc("pairGames/exp_1", """{"id":"exp_1","gameType":"exposure","pairListId":"list_1"}""")
        // Only the discrimination list varies: list_1 gives one page, list_2 gives two.
        doc("pairGames/dis_1", """{"id":"dis_1","gameType":"discrimination","pairListId":"$discriminationList"}""")
        doc("pairGames/pro_1", """{"id":"pro_1","gameType":"pronunciation","pairListId":"list_1"}""")
        doc("pairGames/mix_1", """{"id":"mix_1","gameType":"mixed","pairListId":"list_1"}""")
    }

    /** Stores the learner's earlier scores of g_1: pair game id to (points, maximum). */
    fun scores(video: Float, vararg games: Pair<String, Pair<Int, Int>>) {
        // Opens the Room database named score-db. Main-thread queries are allowed because the test
        // writes synchronously.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "score-db").allowMainThreadQueries().build()
        // Each entry becomes a GameScore of g_1: "dis_1" to (4 to 5) is 4 points of 5.
        val map = games.associate { (id, s) -> id to GameScore(id, "g_1", s.first, s.second) }.toMutableMap()
        // One LetterScore row for g_1 in games_1 holds the video score and all the pair game
        // scores.
        db.scoreDao().insertAll(LetterScore("g_1", "games_1", video, map))
        db.close()
        scored = games.isNotEmpty()
    }

    /**
     * Reads every row and keeps g_1's. Gives null until such a row exists, which openGameScreen
     * waits on.
     */
    private fun storedScore(): LetterScore? {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "score-db").allowMainThreadQueries().build()
        return db.scoreDao().all.firstOrNull { it.scoreItemId == "g_1" }.also { db.close() }
    }

    /** Opens the main screen, the game list games_1 and its game, as the learner does. */
    fun openGameScreen() {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The main screen seeds a score row for g_1; the game screen's locks are set from it.
        waitFor("the progress seeding") { storedScore() }
        // Opens games_1 directly through the nav controller.
        nav().navigate(R.id.gameSelectionListFragment, bundleOf("game_list_id" to "games_1"))
        // The list's first row is g_1; waits until the RecyclerView has bound it.
        val list = waitFor("the game list") { activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0) }
        list.itemView.performClick()
        waitFor("the game screen") { text(R.id.text_title).takeIf { it == "A and O" } }
        // The exercises unlock once the stored video score is read, shortly after the title.
        waitFor("the video score") { text(R.id.text_theory_percentage)?.takeIf { it.isNotEmpty() } }
        // Only when pair scores were stored does the exposure percentage get text to wait for.
        if (scored) waitFor("the scores") { text(R.id.text_exposure_percentage)?.takeIf { it.isNotEmpty() } }
    }

    /** Re-creates the activity from its saved state, as a configuration change does; gives the exercise's new holder. */
    fun recreate(): GamePageHolderFragment {
        // The controller saves the state, then destroys and rebuilds the activity, so the field
        // must point to the new one.
        activity = controller.recreate().get()
        return waitFor("the re-created exercise") { current() as? GamePageHolderFragment }
    }

    /** The app goes to the background and comes back. */
    fun pauseAndResume() {
        // settle after each step lets the pause and resume callbacks run.
        controller.pause()
        settle()
        controller.resume()
        settle()
    }

    fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment).navController

    /**
     * The fragment the nav host is showing, which recreate and openExercise look for.
     */
    fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Null when no such view is in the activity.
     */
    fun text(id: Int): String? = activity.findViewById<TextView>(id)?.text?.toString()

    fun click(id: Int) = click(activity.findViewById<View>(id))

    fun click(view: View) {
        view.performClick()
        // Lets the work the click posted run.
        settle()
    }

    /**
     * Runs the main looper's queued work and moves its clock on by 20 ms.
     */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper, its clock moving on, until [value] gives a result. */
    fun <T : Any> waitFor(what: String, value: () -> T?): T {
        // Each round moves the looper on by 20 ms, then sleeps 5 ms of real time so work on other
        // threads can finish. After 60 s of real time it fails, naming what it waited for.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            settle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(5)
        }
    }

    /**
     * Formats with arguments only when some are given.
     */
    fun string(id: Int, vararg args: Any): String = if (args.isEmpty()) activity.getString(id) else activity.getString(id, *args)

    /** The pager's page on screen. */
    fun page(holder: GamePageHolderFragment): Fragment = holder.childFragmentManager
        .findFragmentByTag("f" + holder.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem)!!

    /** Waits for the page of class [type] and returns it once its view is there. */
    fun <T : Fragment> pageOf(holder: GamePageHolderFragment, type: Class<T>): T =
        waitFor("a ${type.simpleName}") { runCatching { page(holder) }.getOrNull()?.takeIf { type.isInstance(it) && it.view != null } }
            .let { type.cast(it)!! }

    /** Opens the exercise behind [button] and moves past its start page. */
    fun openExercise(button: Int, title: Int): GamePageHolderFragment {
        click(button)
        // The toolbar title check tells the wanted exercise apart from any holder shown before.
        val holder = waitFor("the exercise") { (current() as? GamePageHolderFragment)?.takeIf { text(R.id.toolbar_title) == string(title) } }
        // The start page's play button leads to the first exercise page.
        click(pageOf(holder, GameStartedPageFragment::class.java).requireView().findViewById(R.id.button_play))
        return holder
    }

    /**
     * Null unless the latest dialog is an AlertDialog that is still showing.
     */
    fun latestDialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun snackbars(): List<String> = texts(activity.window.decorView, com.google.android.material.R.id.snackbar_text)

    /**
     * Collects depth first, so every snackbar text in the window is found, not only the newest.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The sound file the loudspeaker played last. */
    fun lastPlayed(): String =
        players.lastOrNull { it.state == ShadowMediaPlayer.State.STARTED || it.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED }
            ?.let { sources[it.dataSource] }.toString()

    /** Plays the discrimination page's sound and picks the word heard, or the other one. */
    fun answer(page: View, right: Boolean) {
        // Taps the sound, then waits until the file played last ends in /word.mp3 for one of the
        // two shown words. That word is the one heard.
        click(page.findViewById(R.id.play_pronunciation_container))
        val choices = listOf(R.id.button_first_choice, R.id.button_second_choice).map { page.findViewById<TextView>(it) }
        val heard = waitFor("the sound") { choices.firstOrNull { lastPlayed().endsWith("/${it.text}.mp3") } }
        // A right answer picks the heard word; a wrong one picks the other.
        click(if (right) heard else choices.first { it != heard })
    }

    /** Answers the next [pairs] discrimination pages right, continuing after each. */
    fun answerRight(holder: GamePageHolderFragment, pairs: Int) = repeat(pairs) {
        val page = pageOf(holder, DiscriminationGamePageFragment::class.java).requireView()
        answer(page, right = true)
        click(page.findViewById(R.id.button_continue))
        // 400 ms lets the pager move on before the next page is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Compares the background tint's default colour with the colour resource.
     */
    fun tint(view: View, color: Int) = view.backgroundTintList?.defaultColor == activity.getColor(color)

    fun close() {
        // Undoes the global state init set up, so the next test starts without this world's
        // listener, server and property.
        ShadowMediaPlayer.setCreateListener(null)
        server.shutdown()
        System.clearProperty("sayest.speech.url")
    }

    companion object {
        const val USER = "user-1"
    }
}
