/*
 * Small view helpers: one marks a view selected, the other shows a short toast from a string
 * resource.
 */
package mobi.evraren.sayest.common.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Marks the view as selected, so selector backgrounds and colours show the chosen state.
 */
fun View.select() {
    isSelected = true
}

/**
 * Toast needs a thread with a Looper, normally the main thread.
 */
fun showToast(context: Context, @StringRes resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
