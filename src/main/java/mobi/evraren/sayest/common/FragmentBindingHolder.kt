/*
 * Keeps a fragment's view binding in a nullable field. createBinding fills that field, and an
 * observer on the view's lifecycle clears it on destroy. Screens call createBinding from
 * onCreateView and return its root. Afterwards they reach the views through binding or
 * requireBinding, and both throw once no view is alive.
 */
package mobi.evraren.sayest.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Holds the binding of one fragment view, from onCreateView until the view is destroyed.
 */
class FragmentBindingHolder<T : ViewBinding> : ViewBindingHolder<T> {

    /**
     * Null before createBinding runs and after the view it belongs to is destroyed.
     */
    private var currentBinding: T? = null

    /**
     * Throws outside the view's lifetime, i.e. before onCreateView or once the view is destroyed.
     */
    override val binding: T
        get() = currentBinding
            ?: throw IllegalStateException("Binding is only available while the fragment has a view")

    /**
     * Must be called while onCreateView runs. A later call replaces the stored binding at once,
     * and the older view's observer then leaves the new one alone.
     */
    override fun createBinding(binding: T, fragment: Fragment, action: (T.() -> Unit)?): View {
        currentBinding = binding
        // The view's lifecycle owner already exists while onCreateView runs.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Only this view's binding is dropped, never one made for a newer view.
                if (currentBinding === binding) {
                    currentBinding = null
                }
            }
        })
        action?.invoke(binding)
        return binding.root
    }

    override fun requireBinding(action: (T.() -> Unit)?): T {
        // Reading the property first means a missing view throws before action can run.
        val binding = binding
        action?.invoke(binding)
        return binding
    }
}
