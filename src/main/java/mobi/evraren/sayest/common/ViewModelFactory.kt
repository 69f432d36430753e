/*
 * Turns a requested view model class into an instance. It finds that class's provider in the
 * injected map, falling back to a subclass key, and returns what the provider's get gives back.
 */
package mobi.evraren.sayest.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates view models from the providers Dagger collects by ViewModelKey.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Example: asking for BaseViewModel with no exact key returns the first matching subclass in
     * map iteration order. When several bound classes extend the requested type, the choice
     * depends on that order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first bound subclass of the requested type is used.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")

        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
