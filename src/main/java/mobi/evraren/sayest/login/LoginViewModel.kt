/*
 * Drives the login screen's sign-up flow. It writes the user to the Firestore "users" collection,
 * and on success runs the login use case to create the user locally, stores the user id and emits
 * a one-shot OpenApplication action. A failure at either step becomes State.Error, which is kept
 * in the SavedStateHandle. At most one login subscription is held, and it is disposed when the
 * view model is cleared.
 */
package mobi.evraren.sayest.login

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.parcelize.Parcelize

import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.backgroundToMain
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.common.util.errorCode
import mobi.evraren.sayest.domain.entities.ErrorCode
import mobi.evraren.sayest.domain.entities.SayEstUser
import mobi.evraren.sayest.domain.storage.CanPersistDataStorage
import mobi.evraren.sayest.domain.storage.UserStorage
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase

import timber.log.Timber

class LoginViewModel @AssistedInject constructor(
    @Assisted private val handle: SavedStateHandle,
    private val userIdStorage: UserStorage,
    private val loginUseCase: LoginUseCase,
    private val canPersistDataStorage: CanPersistDataStorage
) : BaseViewModel() {
    private var disposable: Disposable? = null

    private val _action: MutableLiveData<SingleEvent<Action>> = MutableLiveData()
    val action: LiveData<SingleEvent<Action>> = _action.asLiveData()

    /**
     * Backed by the SavedStateHandle under STATE_VIEW_MODEL_STATE and starting at Default, so the
     * last state is restored along with the handle.
     */
    private val _state: MutableLiveData<State> = handle.getLiveData(STATE_VIEW_MODEL_STATE, State.Default)
    val state = _state.asLiveData()

    init {
        Timber.e("init handle.keys=${handle.keys()} state=${handle.get<State>(STATE_VIEW_MODEL_STATE)}")
    }

    fun createUserLocally(user: SayEstUser) {
        // Drops any earlier in-flight login first, so repeated calls leave a single live
        // subscription for onCleared to dispose.
        disposable?.dispose()
        disposable = loginUseCase
            .execute(user.email, user.userId, user.email)
            .backgroundToMain()
            .subscribe({
                // Setting LiveData.value in the handlers requires the main thread;
                // backgroundToMain decides which thread these callbacks run on.
                onCreateUserSuccess(user.userId)
            }, { throwable ->
                onCreateUserError(throwable)
            })
    }

    private fun onCreateUserSuccess(userId: String) {
        // The id is saved before OpenApplication is emitted, so whatever the action opens can
        // already load it.
        userIdStorage.save(userId)
        this._action.value = SingleEvent(Action.OpenApplication)
    }

    fun onBackClicked() {
        this._action.value = SingleEvent(Action.GoBack)
    }

    fun setFirebasePersistenceAllowed(allowed: Boolean) {
        canPersistDataStorage.save(allowed)
    }

    fun isFirebasePersistenceAllowed(): Boolean? = canPersistDataStorage.load()

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    private fun onCreateUserError(throwable: Throwable) {
        // Replaces any previous state and, through the handle-backed LiveData, is saved with it.
        _state.value = State.Error(throwable.errorCode())
    }

    /**
     * The document id is the user id, so writing the same user again overwrites one document.
     * Firestore task listeners run on the main thread by default, which the direct LiveData writes
     * below depend on.
     */
    fun fireStoreAddUser(user: SayEstUser) {
        Firebase.firestore.collection(FIREBASE_USER_DB).document(user.userId)
            .set(user)
            .addOnSuccessListener {
                Timber.d("Adding user success")
                createUserLocally(user)
            }
            .addOnFailureListener { e ->
                Timber.w("Error adding document", e)
                onCreateUserError(e)
            }
    }

    sealed class Action {
        object GoBack : Action()
        object OpenApplication : Action()
    }

    @AssistedFactory
    interface Factory {
        fun create(handle: SavedStateHandle): LoginViewModel
    }

    /**
     * Must be Parcelable because SavedStateHandle stores it.
     */
    sealed class State : Parcelable {
        @Parcelize
        data class Error(val errorCode: ErrorCode) : State()

        @Parcelize
        object Progress : State()

        @Parcelize
        object Default : State()
    }

    companion object {
        const val STATE_VIEW_MODEL_STATE = "state_viewmodel_state"
        private const val FIREBASE_USER_DB = "users"
    }
}
