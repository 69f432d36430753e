/*
 * Shows dialog fragments under a fragment's child fragment manager, guarding against duplicates
 * and against showing after state is saved.
 */
package mobi.evraren.sayest.common.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object DialogUtil {

    /**
     * Shows dialog as a child of fragment, so it goes away with that screen. Nothing is shown
     * while a dialog with the same tag is still open, or once the fragment's state is saved.
     */
    fun show(fragment: Fragment, dialog: DialogFragment, tag: String) {
        val fragmentManager = fragment.childFragmentManager
        // Committing after state is saved throws IllegalStateException. The tag lookup stops a
        // second copy appearing when, for example, a button is tapped twice quickly.
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) {
            return
        }

        dialog.show(fragmentManager, tag)
    }
}
