/*
 * Ties a fragment's view binding to the lifetime of the fragment's view. createBinding stores the
 * binding and supplies the root view. requireBinding hands the same binding back for later work on
 * that view.
 */
package mobi.evraren.sayest.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Gives a fragment access to its view binding while its view exists.
 */
interface ViewBindingHolder<T : ViewBinding> {

    /**
     * Nullable in the contract. FragmentBindingHolder narrows it to non-null and throws instead of
     * returning null.
     */
    val binding: T?

    /**
     * Keeps binding until the fragment's view is destroyed, runs action on it and returns its root
     * for onCreateView.
     */
    fun createBinding(binding: T, fragment: Fragment, action: (T.() -> Unit)? = null): View

    /**
     * Runs action on the binding and returns it; throws when the fragment has no view.
     */
    fun requireBinding(action: (T.() -> Unit)? = null): T
}
