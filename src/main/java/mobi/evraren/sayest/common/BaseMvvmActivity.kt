/*
 * Activities built on this base get their layout inflated through the AppCompatActivity
 * constructor. They observe their view model's one-shot events with onEachEvent, which uses the
 * activity as lifecycle owner, so those observers are removed when the activity is destroyed.
 */
package mobi.evraren.sayest.common

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.mvvm.SingleEventObserver

/**
 * Base of the activities that show one layout and react to their view model's events.
 */
abstract class BaseMvvmActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    /**
     * Each subclass supplies its own view model, and the base only sees it as BaseViewModel.
     */
    abstract val viewModel: BaseViewModel

    /**
     * Delivers each event's content once, skipping events that were already handled.
     */
    fun <T> onEachEvent(liveData: LiveData<SingleEvent<T>>, action: (T) -> Unit) {
        liveData.observe(this, SingleEventObserver(action))
    }
}
