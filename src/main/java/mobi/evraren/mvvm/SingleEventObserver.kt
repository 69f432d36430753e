package mobi.evraren.mvvm

import androidx.lifecycle.Observer

class SingleEventObserver<T>(private val unhandledContentObserver: (T) -> Unit) :
        Observer<SingleEvent<out T>> {
    override fun onChanged(event: SingleEvent<out T>) {
        // Already handled content is skipped, so the callback runs at most once per event.
        event.getContentIfNotHandled()?.let(unhandledContentObserver)
    }
}
