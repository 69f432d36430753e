/*
 * Lets screens observe their view model's LiveData, as plain values through onEach or as one-shot
 * events through onEachEvent. Both choose their lifecycle owner through observerOwner. Calls made
 * before the view exists bind to the fragment itself. Later calls bind to the view, whose
 * observers are removed when that view is destroyed, so re-observing after a new view does not
 * stack observers.
 */
package mobi.evraren.sayest.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.mvvm.SingleEventObserver

/**
 * Base of the screens: exposes the screen's view model and observes its LiveData.
 */
abstract class BaseMvvmFragment : Fragment() {

    abstract val viewModel: BaseViewModel

    /**
     * Delivers each event's content once, skipping events that were already handled.
     */
    fun <T> onEachEvent(liveData: LiveData<SingleEvent<T>>, action: (T) -> Unit) {
        liveData.observe(observerOwner(), SingleEventObserver(action))
    }

    /**
     * Delivers every value while the owner is active, including the current value as soon as the
     * observer is registered.
     */
    fun <T> onEach(liveData: LiveData<T>, action: (T) -> Unit) {
        liveData.observe(observerOwner()) { action(it) }
    }

    /**
     * Screens without a progress indicator ignore progress changes.
     */
    open fun showProgress() {}

    open fun hideProgress() {}

    /**
     * Observing from onCreate lasts as long as the fragment, observing once the view exists lasts
     * as long as that view.
     */
    private fun observerOwner(): LifecycleOwner = if (view != null) viewLifecycleOwner else this
}
