/*
 * Builds an alert dialog from three strings that newInstance puts in the fragment arguments.
 * Callers must create it through newInstance, because onCreateDialog reads them with
 * requireArguments, which throws when no arguments were set. The single positive button only
 * dismisses the dialog and sends nothing back to the caller.
 */
package mobi.evraren.sayest.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Message dialog with a title and a single button that closes it.
 */
class ConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The texts travel in the arguments, so a recreated dialog shows them again.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE_TEXT)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        /**
         * Bundle keys that only need to be distinct within this fragment's own arguments.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_TEXT = "ARG_POSITIVE_TEXT"

        /**
         * Passing the texts in a Bundle rather than as constructor parameters lets the system
         * rebuild the fragment with its no-argument constructor and still find them.
         */
        fun newInstance(title: String, message: String, positiveText: String): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_POSITIVE_TEXT, positiveText)
                }
            }
        }
    }
}
