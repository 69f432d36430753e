/*
 * Decides where the app goes after the splash: a 400 ms pause, then the session check, then a
 * single action, which is LaunchApplication if the check completes or LaunchLanguageSelection if
 * anything errors. The check starts from init as soon as the view model is created, and its
 * subscription is kept so it can be disposed in onCleared.
 */
package mobi.evraren.sayest.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import mobi.evraren.sayest.common.util.backgroundToMainNoUnauthorizedCheck
import mobi.evraren.sayest.common.util.dispose
import mobi.evraren.sayest.domain.usecases.auth.HasValidSessionUseCase
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val checkSessionUseCase: HasValidSessionUseCase
) : BaseViewModel() {

    sealed class Action {
        object LaunchApplication : Action()
        object LaunchLanguageSelection : Action()
    }

    private var disposable: Disposable? = null
    private val _action = MutableLiveData<SingleEvent<Action>>()
    val action: LiveData<SingleEvent<Action>> = _action.asLiveData()

    init {
        checkSession()
    }

    private fun checkSession() {
        // Disposes any earlier subscription so that at most one check can post a result.
        disposable?.dispose()
        disposable = delay()
            .andThen(checkSessionUseCase.execute())
            .backgroundToMainNoUnauthorizedCheck()
            .subscribe({
                _action.setValue(SingleEvent(Action.LaunchApplication))
            }, { e ->
                Timber.e(e, "checkSession")
                // Errors from the pause and from the check both route to language selection, after
                // logging.
                _action.setValue(SingleEvent(Action.LaunchLanguageSelection))
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    private fun delay(): Completable {
        return Completable.fromCallable { Thread.sleep(SESSION_CHECK_DELAY_MILLIS) }
    }

    companion object {
        private const val SESSION_CHECK_DELAY_MILLIS = 400L
    }
}
