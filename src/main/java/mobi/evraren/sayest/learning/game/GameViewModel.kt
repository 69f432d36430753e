/*
 * Backs the learning game screens by loading game, pair game and pair list documents from
 * Firestore and prerecorded sound links from Firebase Storage, then publishing each one as a
 * one-shot SingleEvent that observers consume once. The shared state LiveData moves to Progress
 * when a load starts, to Default on success, and to Error with the exception message on failure.
 * Game and video scores are written to the local database through scoreDao, and every write ends
 * by re-reading the record and posting fresh per-game percentages and the video percentage.
 * Recordings are sent to the voice repository for recognition, and when persistence is allowed
 * they are also uploaded to Storage.
 */
package mobi.evraren.sayest.learning.game

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.domain.entities.learning.Game
import mobi.evraren.sayest.domain.entities.learning.LearningPairList
import mobi.evraren.sayest.domain.entities.learning.PairGame
import mobi.evraren.sayest.domain.entities.score.GameScore
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.domain.storage.CanPersistDataStorage
import mobi.evraren.sayest.domain.storage.UserStorage
import mobi.evraren.sayest.networking.VoiceRepository
import mobi.evraren.sayest.storage.AppDatabase
import timber.log.Timber

class GameViewModel @Inject constructor(
    internal val appDb: AppDatabase,
    private val userIdStorage: UserStorage,
    private val canPersistDataStorage: CanPersistDataStorage,
    private val voiceRepository: VoiceRepository
) :
    BaseViewModel() {

    private var disposable: Disposable? = null

    /**
     * Running total of the points available in the current session, built by increaseMaxScore and
     * cleared by resetMaxScore; unlike scoreCounter it is a plain field, so nothing observes its
     * changes.
     */
    var maxScore = 0
        private set


    private val _action = MutableLiveData<SingleEvent<Action>>()
    val action = _action.asLiveData()

    private val _game = MutableLiveData<SingleEvent<Game>>()
    val game = _game.asLiveData()

    /**
     * Maps a scoreItemId to currentValue divided by maxValue for each game of the current record,
     * as filled in by calculatePercentages.
     */
    private val _gamePercentageScores = MutableLiveData<HashMap<String, Float>>()
    val gamePercentageScores = _gamePercentageScores.asLiveData()

    private val _videoPercentage = MutableLiveData(0.0f)
    val videoPercentage = _videoPercentage.asLiveData()

    private val _pairGameData = MutableLiveData<SingleEvent<PairGame>>()
    val pairGameData = _pairGameData.asLiveData()

    private val _pairGameListData = MutableLiveData<SingleEvent<LearningPairList>>()
    val pairGameListData = _pairGameListData.asLiveData()

    private val _soundUri = MutableLiveData<SingleEvent<Uri>>()
    val soundUri = _soundUri.asLiveData()

    private val _scoreCounter = MutableLiveData(0)
    val scoreCounter = _scoreCounter.asLiveData()

    private val _recognizedText = MutableLiveData<String>()
    val recognizedText = _recognizedText.asLiveData()

    private val _state = MutableLiveData<State>(State.Default)
    val state = _state.asLiveData()

    /**
     * Releases the disposable, if one is set, when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun fireStoreGetGame(id: String) {
        _state.value = State.Progress
        val db = Firebase.firestore
        val docRef = db.collection(GAMES_DOCUMENT).document(id)
        docRef.get()
            .addOnSuccessListener { document ->
                val result: Game? = document.toObject(Game::class.java)
                // A document that does not map to a Game yields null, so no event is sent, but the
                // state still returns to Default below.
                result?.let { _game.value = SingleEvent(it) }
                _state.value = State.Default
            }
            .addOnFailureListener { exception ->
                Timber.w("Error getting documents.", exception)
                // A null exception message becomes the text "null" here, because toString is
                // called on the nullable value.
                _state.value = State.Error(exception.message.toString())
            }
    }

    /**
     * Stores one game result under the parent record keyed by id. It replaces any earlier result
     * for the same id and keeps the results of other games.
     */
    fun setGameStorageScore(
        id: String,
        parentId: String,
        hostId: String,
        value: Int,
        size: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val findById = appDb.scoreDao().findById(parentId)
            if (findById != null) {
                val gameScore = GameScore(id, parentId, value, size)
                // The map is copied, changed and assigned back as a whole, so the record is never
                // changed in place.
                val mGameScores = findById.gameScores.toMutableMap()
                mGameScores[id] = gameScore
                findById.gameScores = mGameScores.toMutableMap()
                appDb.scoreDao().insertAll(findById)
            } else {
                val gameList = HashMap<String, GameScore>()
                val gameScore = GameScore(id, parentId, value, size)
                gameList[id] = gameScore
                // A new record starts with a video score of 0 and holds only this game's result.
                val scoreItem = LetterScore(parentId, hostId, 0f, gameList)
                appDb.scoreDao().insertAll(scoreItem)
            }
            // Re-reads the record just written, so the percentage LiveData reflect the new value.
            getCategoryScores(parentId)
        }
    }

    fun setGameVideoScore(parentId: String, hostId: String, percentage: Float) {
        CoroutineScope(Dispatchers.IO).launch {
            // The video progress is capped, so 0.95 is stored as 1 and 0.5 is stored as 0.5.
            val value: Float = if (percentage > 0.9f) {
                1f
            } else {
                percentage
            }
            val findById = appDb.scoreDao().findById(parentId)
            if (findById != null) {
                // An existing record is only rewritten when the incoming raw percentage is higher
                // than the stored video score, so a weaker replay never lowers it.
                if (findById.videoScore < percentage) {
                    findById.videoScore = value
                    appDb.scoreDao().insertAll(findById)
                }
            } else {
                val gameList = HashMap<String, GameScore>()
                val scoreItem = LetterScore(parentId, hostId, value, gameList)
                appDb.scoreDao().insertAll(scoreItem)
            }
            getCategoryScores(parentId)
        }
    }

    /**
     * Starts the optional upload and the speech recognition separately, so a failed upload does
     * not stop recognition and recognition does not wait for the upload.
     */
    fun recognizeSpeech(file: File, pairGameId: String) {
        val canPersist = canPersistOnFirebase()
        // Only an explicit true from the stored setting triggers the upload.
        if (canPersist == true) {
            saveUserRecordingToFirebase(file, pairGameId)
        }
        viewModelScope.launch {
            voiceRepository.recognizeSpeechAudio(file)
                .catch {
                    FirebaseCrashlytics.getInstance().log(it.message.toString())
                }
                .collect { voiceRecognitionResponse ->
                    if (voiceRecognitionResponse != null && voiceRecognitionResponse.hypotheses.isNotEmpty()) {
                        // Takes the first hypothesis only; if it has no "utterance" entry,
                        // toString turns the null into the text "null".
                        val text =
                            voiceRecognitionResponse.hypotheses[0][RECOGNITION_MAP_KEY].toString()
                        setRecognizedText(text)
                    }
                }

        }
    }

    fun canPersistOnFirebase() = canPersistDataStorage.load()

    fun saveUserRecordingToFirebase(file: File, pairGameId: String) {
        // Without a stored user id there is no folder to upload into, so nothing is uploaded.
        val id = getUserId() ?: return
        val recordingTime =
            SimpleDateFormat(FIREBASE_DATE_FORMAT).format(Date())
        val fileId = recordingTime + "_" + file.name
        val storageRef = Firebase.storage.reference
        val recordingRef =
            storageRef.child("$USER_RECORDINGS/$id/$pairGameId/$fileId")

        val uploadTask = recordingRef.putFile(Uri.fromFile(file))
        uploadTask.addOnSuccessListener {
            Timber.d("FileUpload success")
        }.addOnFailureListener {
            Timber.e(it)
        }
    }

    private fun getUserId(): String? {
        return userIdStorage.load()
    }

    private fun setRecognizedText(text: String) {
        _recognizedText.value = text
    }

    /**
     * Because scoreCounter starts at 0 it is never null here, and each call adds exactly one.
     */
    fun increaseScoreCounter() {
        _scoreCounter.value = _scoreCounter.value?.plus(1)
    }

    fun onOpenGameClicked(gameId: String) {
        _action.value = SingleEvent(Action.OpenGame(gameId))
    }

    fun resetScoreCounter() {
        _scoreCounter.value = 0
    }

    fun increaseMaxScore(score: Int) {
        maxScore += score
    }

    fun resetMaxScore() {
        maxScore = 0
    }

    fun fireStoreGetPairGame(pairGameId: String) {
        _state.value = State.Progress
        val db = Firebase.firestore
        val docRef = db.collection(PAIR_GAMES_DOCUMENT).document(pairGameId)
        docRef.get()
            .addOnSuccessListener { document ->
                val result: PairGame? = document.toObject(PairGame::class.java)
                result?.let { _pairGameData.value = SingleEvent(it) }
                _state.value = State.Default
            }
            .addOnFailureListener { exception ->
                Timber.w("Error getting documents.", exception)
                _state.value = State.Error(exception.message.toString())
            }
    }

    fun fireStoreGetPairGameList(pairGameListId: String) {
        _state.value = State.Progress
        val db = Firebase.firestore
        val docRef = db.collection(PAIR_GAME_LISTS_DOCUMENT).document(pairGameListId)
        docRef.get()
            .addOnSuccessListener { document ->
                val result: LearningPairList? = document.toObject(LearningPairList::class.java)
                result?.let { _pairGameListData.value = SingleEvent(it) }
                _state.value = State.Default
            }
            .addOnFailureListener { exception ->
                Timber.w("Error getting documents.", exception)
                _state.value = State.Error(exception.message.toString())
            }
    }

    /**
     * Resolves a download URL for prerecorded/<soundName>. A failure is only logged, and neither
     * state nor soundUri changes.
     */
    fun getSoundUri(soundName: String) {
        val storageRef = Firebase.storage.reference
        val soundRef = storageRef.child(PRERECORDED_DIRECTORY + soundName)
        val downloadUrl = soundRef.downloadUrl
        downloadUrl.addOnSuccessListener { uri ->
            _soundUri.value = SingleEvent(uri)
        }.addOnFailureListener { exception ->
            Timber.e(exception)
        }

    }

    /**
     * Runs on an IO coroutine and posts nothing when there is no record for currentId. Otherwise
     * it publishes the game percentages and the stored video score.
     */
    fun getCategoryScores(currentId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val score = appDb.scoreDao().findById(currentId)
            if (score != null) {
                calculatePercentages(score)
                _videoPercentage.postValue(score.videoScore)
            }
        }
    }

    /**
     * Each ratio uses float division, so 3 of 4 gives 0.75, and a maxValue of 0 gives Infinity or
     * NaN instead of throwing.
     */
    private fun calculatePercentages(score: LetterScore) {
        val scores = HashMap<String, Float>()
        score.gameScores.entries.forEach {
            val percentage: Float = it.value.currentValue.toFloat().div(it.value.maxValue)
            scores[it.value.scoreItemId] = percentage
            // postValue is needed because this runs on an IO thread; each pass posts a copy, so
            // observers never share the map that is still being filled.
            _gamePercentageScores.postValue(HashMap(scores))
        }
    }

    companion object {
        const val GAMES_DOCUMENT = "learningGames"
        const val PAIR_GAMES_DOCUMENT = "pairGames"
        /**
         * Key read from the first recognition hypothesis to get the recognised text.
         */
        const val RECOGNITION_MAP_KEY = "utterance"
        const val PAIR_GAME_LISTS_DOCUMENT = "pairLists"
        const val PRERECORDED_DIRECTORY = "prerecorded/"
        const val USER_RECORDINGS = "userRecordings"
        /**
         * Used by SimpleDateFormat with the default locale to build the prefix for uploaded
         * recording names.
         */
        const val FIREBASE_DATE_FORMAT = "yyyy-MM-dd-HH:mm"
    }

    /**
     * One-shot navigation commands sent through the action LiveData.
     */
    sealed class Action {
        data class OpenGame(val gameId: String) : Action()
    }

    /**
     * Loading status shared by all three Firestore loaders. It is Parcelable, so each subtype
     * writes itself and provides a matching CREATOR.
     */
    sealed class State : Parcelable {

        object Progress : State() {
            override fun describeContents() = 0

            /**
             * The object carries no data, but one int is written and createFromParcel reads it
             * back, so the parcel position stays in step for any values that follow.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Progress> {
                override fun createFromParcel(parcel: Parcel): Progress {
                    parcel.readInt()
                    return Progress
                }

                override fun newArray(size: Int) = arrayOfNulls<Progress>(size)
            }
        }

        data class Error(val error: String) : State() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Error> {
                    // A null string read from the parcel throws here because of the non-null
                    // assertion.
                    override fun createFromParcel(parcel: Parcel) = Error(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Error>(size)
                }
            }

            override fun describeContents() = 0

            /**
             * Writes only the message, which is the single value the CREATOR above reads back.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(error)

            }
        }

        object Default : State() {
            override fun describeContents() = 0

            /**
             * Uses the same one-int layout as Progress, and createFromParcel reads and discards
             * that int to return the singleton.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel): Default {
                    parcel.readInt()
                    return Default
                }

                override fun newArray(size: Int) = arrayOfNulls<Default>(size)
            }
        }
    }
}
