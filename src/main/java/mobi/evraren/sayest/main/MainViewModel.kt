/*
 * Backs the main screen: button clicks become one-shot Action values on a LiveData, and account
 * deletion chains several steps. A Firestore listener on the game selection lists seeds a zero
 * score in the local database for each game that has none. Deletion removes the user's Firestore
 * document, then clears local scores, then logs out, and only then asks the screen to restart the
 * app. The logout subscription and the Firestore listener are both kept in fields so onCleared can
 * release them.
 */
package mobi.evraren.sayest.main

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.backgroundToMain
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.domain.entities.learning.GameSelectionList
import mobi.evraren.sayest.domain.entities.score.LetterScore
import mobi.evraren.sayest.domain.usecases.auth.GetUserIdUseCase
import mobi.evraren.sayest.domain.usecases.auth.LogoutUseCase
import mobi.evraren.sayest.storage.AppDatabase

import timber.log.Timber

class MainViewModel @Inject constructor(
    private val appDb: AppDatabase,
    private val logoutUseCase: LogoutUseCase,
    private val getUserIdUseCase: GetUserIdUseCase
) : BaseViewModel() {

    /**
     * Holds the logout subscription. logout disposes any earlier one before replacing it, and
     * onCleared disposes the last one.
     */
    private var disposable: Disposable? = null

    /**
     * Stays null until fireStoreGetGameSelectionList is first called.
     */
    private var gameSelectionListsRegistration: ListenerRegistration? = null

    private val _action = MutableLiveData<SingleEvent<Action>>()
    /**
     * The mutable holder stays private, so only this class can emit actions.
     */
    val action: LiveData<SingleEvent<Action>> = _action.asLiveData()

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        // This stops further snapshot callbacks. Coroutines already launched in their own IO
        // scopes are not tied to this call and keep running.
        gameSelectionListsRegistration?.remove()
    }

    fun onOpenVowelsClicked() {
        _action.value = SingleEvent(Action.OpenVowels)
    }

    fun onOpenConsonantsClicked() {
        _action.value = SingleEvent(Action.OpenConsonants)
    }

    fun onOpenBonusMaterialsClicked() {
        _action.value = SingleEvent(Action.OpenBonusMaterials)
    }

    fun onLogoutClicked() {
        // The logout button opens the account deletion dialog instead of logging out directly.
        // Logout happens only through deleteUserAndProgress.
        _action.value = SingleEvent(Action.OpenDeleteAccountDialog)
    }

    fun fireStoreGetGameSelectionList() {
        val db = Firebase.firestore
        // The listener fires once with the current collection and again on every later change, so
        // the local seeding below reruns each time. A call replaces the listener of the previous
        // call.
        gameSelectionListsRegistration?.remove()
        gameSelectionListsRegistration = db.collection("gameSelectionLists")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    // On an error the callback only logs, and local scores are left as they were.
                    Timber.e(e.toString())
                    return@addSnapshotListener
                }
                // This work runs on IO because initDaoWithValues queries the DAO once per item.
                CoroutineScope(Dispatchers.IO).launch {
                    initDaoWithValues(value)
                }
            }
    }

    // Adds a zero score for every game that has no local score yet
    fun initDaoWithValues(value: QuerySnapshot?) {
        // A null snapshot gives null documents, so the loop is skipped and an empty insert
        // follows.
        val documents = value?.documents
        val newScores = arrayListOf<LetterScore>()
        // Documents that toObject cannot map are skipped. For example, lists X with games A and B
        // and Y with game C, where only B has a score, add A under X and C under Y, each with
        // score 0 and an empty map.
        documents?.forEach { gameSelectionList ->
            gameSelectionList.toObject(GameSelectionList::class.java)?.let {
                it.gameSelectionListItems.forEach { letter ->
                    if (appDb.scoreDao().findById(letter.gameId) == null) {
                        newScores.add(
                            LetterScore(
                                letter.gameId,
                                it.id,
                                0f,
                                hashMapOf()
                            )
                        )
                    }
                }
            }
        }
        // The insert is launched as a separate coroutine, so this method returns before the rows
        // are written.
        CoroutineScope(Dispatchers.IO).launch {
            appDb.scoreDao().insertAll(*newScores.toTypedArray())
        }
    }

    fun deleteUserAndProgress() {
        val userId = getUserIdUseCase.execute()
        val db = Firebase.firestore
        // With no user id nothing is deleted and no action is emitted.
        if (userId != null) {
            db.collection(USERS_COLLECTION).document(userId).delete()
                .addOnSuccessListener {
                    Timber.d("User successfully deleted from Firestore")
                    // Local scores are cleared, then the session is ended, and the restart follows
                    // once both are done, so the relaunched app starts without this user's progress.
                    resetDao().invokeOnCompletion { logout() }
                }
                .addOnFailureListener { exception ->
                    Timber.w("Error getting user", exception)
                    // Only a failed Firestore delete reaches the user. A logout error after a
                    // successful delete is only logged.
                    _action.value = SingleEvent(Action.ShowUserDeletionError)
                }
        }
    }

    private fun resetDao(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            appDb.scoreDao().deleteAll()
        }
    }

    private fun logout() {
        disposable?.dispose()
        // The restart is emitted only when logout completes successfully.
        disposable = logoutUseCase.execute()
            .backgroundToMain()
            .subscribe(
                { _action.value = SingleEvent(Action.RestartApplication) },
                { Timber.e(it, "logout error") }
            )
    }

    /**
     * Each outcome the screen must react to is one of these six cases.
     */
    sealed class Action {
        object OpenVowels : Action()
        object OpenConsonants : Action()
        object OpenBonusMaterials : Action()
        object OpenDeleteAccountDialog : Action()
        object RestartApplication : Action()
        object ShowUserDeletionError : Action()
    }

    companion object {
        /**
         * Each user's document is keyed by the id from GetUserIdUseCase.
         */
        const val USERS_COLLECTION = "users"
    }

}
