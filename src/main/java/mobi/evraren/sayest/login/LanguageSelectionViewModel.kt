/*
 * Turns button taps into one-shot actions that the fragment observes through read-only LiveData,
 * and forwards a persistence flag to storage. Each tap sets a fresh SingleEvent, so repeated taps
 * on the same language still produce a new action.
 */
package mobi.evraren.sayest.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.domain.storage.CanPersistDataStorage

class LanguageSelectionViewModel @Inject constructor(
    private val canPersistDataStorage: CanPersistDataStorage
) : BaseViewModel() {

    private val _action = MutableLiveData<SingleEvent<Action>>()
    val action: LiveData<SingleEvent<Action>> = _action.asLiveData()
    private var disposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun onOpenAccountCreationClicked() {
        // value is set synchronously, so these handlers must be called on the main thread, as
        // click listeners are.
        _action.value = SingleEvent(Action.OpenAccountCreation)
    }

    fun onOpenIntroductionClicked(tag: String) {
        _action.value = SingleEvent(Action.OpenIntroduction(tag))
    }

    fun setFirebasePersistenceAllowed(allowed: Boolean) {
        // The flag is passed unchanged to storage.
        canPersistDataStorage.save(allowed)
    }


    /**
     * Sealed, so a when over Action must handle both cases, as the fragment's handler does.
     */
    sealed class Action {
        data class OpenIntroduction(val tag: String): Action()
        object OpenAccountCreation: Action()
    }

}
