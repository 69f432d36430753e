/*
 * Loads a game selection list from a Firestore document and computes a score for each item from
 * letter scores stored in the local database, exposing both through LiveData. Both loads set the
 * state to Progress first. The Firestore load emits the list as a one-shot event. The score path
 * runs on an IO coroutine and posts the score map and the Default state back. Clicks on a game
 * become one-shot OpenGame actions.
 */
package mobi.evraren.sayest.learning.selection

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.domain.entities.learning.GameSelectionList
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.storage.AppDatabase
import timber.log.Timber
import kotlin.math.roundToInt

class GameSelectionViewModel @Inject constructor(
    private val appDb: AppDatabase,
) : BaseViewModel() {

    companion object {
        const val LIST_DOCUMENT = "gameSelectionLists"
        const val LIST_GAMES = "pairGames"
        /**
         * Denominator for the share of games played in calculateLetterScores.
         */
        const val AMOUNT_OF_GAMES = 5
    }

    private var disposable: Disposable? = null
    private val _action = MutableLiveData<SingleEvent<Action>>()
    val action: LiveData<SingleEvent<Action>> = _action.asLiveData()

    private val _data = MutableLiveData<SingleEvent<GameSelectionList>>()
    val data: LiveData<SingleEvent<GameSelectionList>> = _data.asLiveData()

    private val _state = MutableLiveData<State>(State.Default)
    val state: LiveData<State> = _state.asLiveData()

    /**
     * Maps each scoreItemId to its weighted score ratio, filled by calculateLetterScores.
     */
    private val _scores = MutableLiveData<HashMap<String, Float>>()
    val scores: LiveData<HashMap<String, Float>> = _scores.asLiveData()

    sealed class Action {
        data class OpenGame(val gameId: String) : Action()
    }

    override fun onCleared() {
        super.onCleared()
        dispose(disposable)
    }

    /**
     * The id names a document in the gameSelectionLists collection; the list gets a shuffled copy
     * of its items before it is emitted, so each load may show a different order.
     */
    fun fireStoreGetGameSelectionList(id: String) {
        _state.value = State.Progress
        Firebase.firestore.collection(LIST_DOCUMENT)
            .document(id)
            .get()
            .addOnSuccessListener { document ->
                val gameSelectionList = document.toObject(GameSelectionList::class.java)
                // shuffled() returns a new list and leaves gameSelectionListItems in its original
                // order; a null list or null items skips the shuffle.
                gameSelectionList?.gameSelectionListItems?.shuffled()?.let {
                    gameSelectionList.shuffledGameSelectionListItems = it
                }
                    // A document that doesn't map to GameSelectionList emits nothing.
                    gameSelectionList?.let { _data.value = SingleEvent(it) }
            }
            .addOnFailureListener { exception ->
                Timber.w("Error getting documents.", exception)
                // A null message becomes the text "null" through toString().
                _state.value = State.Error(exception.message.toString())
            }

    }

    fun onOpenGameClicked(gameId: String) {
        _action.value = SingleEvent(Action.OpenGame(gameId))
    }

    /**
     * Runs the database query on the IO dispatcher, so results come back through postValue rather
     * than setValue.
     */
    fun getCategoryScores(categoryId: String) {
        _state.value = State.Progress
        CoroutineScope(Dispatchers.IO).launch {
            // A null result leaves the state at Progress and the scores unchanged.
            appDb.scoreDao().findByParentId(categoryId)?.let {
                calculateLetterScores(it)
            }
        }
    }

    private fun calculateLetterScores(scores: List<LetterScore>) {
        val scoresMap = hashMapOf<String, Float>()
        // Each LetterScore adds one entry keyed by scoreItemId; a repeated id keeps the last
        // value.
        scores.map { score ->
            var maxScore = 0
            var currentScore = 0
            var size = 0
            score.gameScores.map {
                size += 1
                currentScore += it.value.currentValue
                maxScore += it.value.maxValue
            }
            // The video score counts as one more game, scaled by 10 and rounded against a max of
            // 10, so 0.46 adds 5.
            if (score.videoScore > 0) {
                size += 1
                currentScore += (score.videoScore * 10).roundToInt()
                maxScore += 10
            }

            // Score ratio weighted by the share of games played
            val result = (size.toFloat() / AMOUNT_OF_GAMES) * (currentScore.toFloat() / maxScore)
            scoresMap[score.scoreItemId] = result
        }

        Timber.d(scoresMap.toString())
        // postValue is needed because this runs on an IO thread.
        _state.postValue(State.Default)
        _scores.postValue(scoresMap)
    }

    /**
     * Parcelable so that the state can be written to a Parcel or Bundle.
     */
    sealed class State : Parcelable {
        @Parcelize
        object Default : State()

        @Parcelize
        object Progress : State()

        @Parcelize
        data class Error(val error: String) : State()
    }
}
