/*
 * Backs a learning screen: clicks become one-shot navigation actions, a Firestore snapshot
 * listener turns the learning games collection into a filtered id list, and progress figures come
 * from letter scores in the local database. Score and video queries run on IO coroutines and reach
 * the LiveData through postValue. The listener is kept in a field so that a new request or
 * onCleared can remove it.
 */
package mobi.evraren.sayest.learning

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.domain.entities.learning.Game
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.storage.AppDatabase
import timber.log.Timber
import kotlin.math.roundToInt

class LearningViewModel @Inject constructor(
	private val appDb: AppDatabase,
) : BaseViewModel() {
	
	private var disposable: Disposable? = null
	
	/**
	 * The listener of the latest fireStoreGetGameLists call, or null before the first call.
	 */
	private var gameListsRegistration: ListenerRegistration? = null
	
	fun onOpenIsolatedClicked() {
		_action.value = SingleEvent(Action.OpenIsolated)
	}
	
	fun onOpenPracticeClicked() {
		_action.value = SingleEvent(Action.OpenPractice)
	}
	
	fun onOpenMinimalPairsClicked() {
		_action.value = SingleEvent(Action.OpenMinimalPairs)
	}
	
	fun onOpenIntroductoryVideosClicked() {
		_action.value = SingleEvent(Action.OpenVideos)
	}
	
	sealed class Action {
		object OpenIsolated : Action()
		
		object OpenPractice : Action()
		
		object OpenMinimalPairs : Action()
		
		object OpenVideos : Action()
	}
	
	private val _action = MutableLiveData<SingleEvent<Action>>()
	val action = _action.asLiveData()
	
	fun fireStoreGetGameLists(hasVowels: Boolean) {
		
		val mFirestore = Firebase.firestore
		
		// The listener fires again on every change to the collection, so the id list is rebuilt
		// and emitted each time. A call replaces the listener of the previous call.
		gameListsRegistration?.remove()
		gameListsRegistration = mFirestore.collection(LEARNING_GAMES).addSnapshotListener { value, error ->
			if (error != null) {
				Timber.e(error.toString())
				return@addSnapshotListener
			}
			
			createGameIdList(hasVowels, value)
		}
	}
	
	/**
	 * A null snapshot, a document that does not map to Game, or an empty id adds nothing, but the
	 * list is still emitted, even when empty. The list holds each game's mixedModePairGameId, not
	 * its id.
	 */
	private fun createGameIdList(
		needsVowels: Boolean,
		value: QuerySnapshot?,
	) {
		val docs = value?.documents
		
		val gameIdList = mutableListOf<String>()
		docs?.forEach { snapshot ->
			val game = snapshot.toObject(Game::class.java)
			
			game?.let {
				if (!TextUtils.isEmpty(it.id)) {
					val gameId = it.id
					
					// The prefix before the first underscore is tested. For example, "ba_1" gives
					// "ba", and 'b' is a consonant, while "a_2" gives "a" and counts as a vowel.
					// The class is lowercase only, so "B_1" also lands in the vowel list.
					val splitId = gameId.split("_")[0]
					
					// Matches when the first letter of the game id is a consonant
					val startsWithConsonant =
						splitId[0].toString().matches(Regex("[b-df-hj-np-tv-z]*"))
					
					val mixedWordPairKey = it.mixedModePairGameId
					
					if (needsVowels) {
						if (!startsWithConsonant) {
							gameIdList.add(mixedWordPairKey)
						}
					} else {
						if (startsWithConsonant) {
							gameIdList.add(mixedWordPairKey)
						}
					}
				}
			}
		}
		
		_gameIdLists.value = SingleEvent(gameIdList)
	}
	
	private val _gameIdLists = MutableLiveData<SingleEvent<List<String>>>()
	val gameIdLists = _gameIdLists.asLiveData()
	
	/**
	 * These start at 0 and are only replaced by non-NaN results, so an empty category keeps the
	 * last shown value.
	 */
	private val _isolatedScore = MutableLiveData(0f)
	val isolatedScore = _isolatedScore.asLiveData()
	
	private val _pairScore = MutableLiveData(0f)
	val pairScore = _pairScore.asLiveData()
	
	private val _videoPercentage = MutableLiveData(0f)
	val videoPercentage = _videoPercentage.asLiveData()
	
	/**
	 * The isolated and pair queries run one after the other on an IO thread, which is why
	 * postValue is used.
	 */
	fun getCategoryScores(vowels: Boolean) {
		CoroutineScope(Dispatchers.IO).launch {
			val isolatedScore = getScores(isolated = true, vowels)
			val pairScore = getScores(isolated = false, vowels)
			
			// average() of an empty map is NaN, which happens when no letter scores exist for the
			// parent key.
			if (!isolatedScore.isNaN()) {
				_isolatedScore.postValue(isolatedScore)
			}
			
			if (!pairScore.isNaN()) {
				_pairScore.postValue(pairScore)
			}
		}
	}
	
	fun getVideoScores(id: String) {
		CoroutineScope(Dispatchers.IO).launch {
			// If no row matches the id, the percentage keeps its current value.
			val score = appDb.scoreDao().findById(id)
			if (score != null) {
				_videoPercentage.postValue(score.videoScore)
			}
		}
	}
	
	/**
	 * The vowels and isolated flags select one of four parent keys, and every letter score stored
	 * under that key is averaged.
	 */
	private fun getScores(isolated: Boolean, vowels: Boolean): Float {
		return calculateAndMapScores(
			if (vowels) {
				if (isolated) {
					appDb.scoreDao().findByParentId(VOWELS_ISOLATED_KEY)
				} else {
					appDb.scoreDao().findByParentId(VOWELS_PAIRS_KEY)
				}
			} else {
				if (isolated) {
					appDb.scoreDao().findByParentId(CONSONANTS_ISOLATED_KEY)
				} else {
					appDb.scoreDao().findByParentId(CONSONANTS_PAIRS_KEY)
				}
			}
		)
	}
	
	/**
	 * Each letter's score is 0 to 1 as long as at most five parts are counted. The category result
	 * is the plain mean over letters.
	 */
	private fun calculateAndMapScores(scores: List<LetterScore>?): Float {
		val calculatedScores = mutableMapOf<String, Float>()
		
		scores?.forEach { score ->
			var completed = 0
			var currVal = 0
			var maxVal = 0
			score.gameScores.forEach {
				completed++
				currVal += it.value.currentValue
				maxVal += it.value.maxValue
			}
			
			// A played video counts as one more part, scored out of 10
			if (score.videoScore > 0f) {
				completed++
				currVal += (score.videoScore * 10).roundToInt()
				maxVal += 10
			}
			
			// Score ratio weighted by how many of the five parts were played
			var newVal = (completed / 5f) * (currVal.toFloat() / maxVal)
			
			// With no games and no video, 0f/0 is NaN, so that letter counts as 0 instead of being
			// skipped.
			if (!newVal.isNaN()) {
				calculatedScores[score.scoreItemId] = newVal
			} else {
				newVal = 0f
				calculatedScores[score.scoreItemId] = newVal
			}
		}
		
		// A repeated scoreItemId overwrites the earlier entry, so each item counts once.
		return calculatedScores.values.average().toFloat()
	}
	
	
	/**
	 * Removing the registration stops further snapshot callbacks from emitting into this ViewModel
	 * after it is cleared.
	 */
	override fun onCleared() {
		super.onCleared()
		disposable?.dispose()
		gameListsRegistration?.remove()
	}
	
	companion object {
		/**
		 * These parent ids group letter scores by category and mode for findByParentId.
		 */
		private const val VOWELS_ISOLATED_KEY = "vowels_isolated_1"
		private const val CONSONANTS_ISOLATED_KEY = "consonants_isolated_1"
		private const val LEARNING_GAMES = "learningGames"
		private const val VOWELS_PAIRS_KEY = "vowels_pairs_1"
		private const val CONSONANTS_PAIRS_KEY = "consonants_pairs_1"
	}
	
}
