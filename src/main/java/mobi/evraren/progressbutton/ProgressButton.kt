/*
 * Wraps a text view and a material progress bar in a FrameLayout, styles both from XML attributes,
 * and switches between them. showProgress hides the text, shows the bar, disables the view and
 * sets a flag; hideProgress undoes all four. Both then call refreshDrawableState, so
 * onCreateDrawableState can add or drop the custom progress state for state-list drawables and
 * colors.
 */
package mobi.evraren.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.google.android.material.textfield.TextInputLayout

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Button with internal material progress logic
 */
class ProgressButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Drawable state merged in only while progressState is true.
     */
    private val PROGRESS_STATE = intArrayOf(R.attr.state_progress)

    private val textView: AppCompatTextView
    private val progress: MaterialProgressBar
    private var progressState = false

    init {
        // The layout must be inflated before the two findViewById lookups, which search this
        // view's children.
        View.inflate(context, R.layout.view_progress_button, this)
        textView = findViewById(R.id.progress_button_text)
        progress = findViewById(R.id.progress_button_progress)

        attrs?.let {
            context.obtainStyledAttributes(
                    attrs, R.styleable.ProgressButton, defStyleAttr, 0
            ).apply {
                try {
                    textView.text = getString(R.styleable.ProgressButton_android_text)
                    // -1 means no text appearance was given, so TextViewCompat.setTextAppearance
                    // runs only for a real resource id.
                    getResourceId(R.styleable.ProgressButton_pb_textAppearance, -1).let {
                        if (it != -1) {
                            TextViewCompat.setTextAppearance(textView, it)
                        }
                    }
                    getColorStateList(R.styleable.ProgressButton_android_textColor)
                            ?.let { textView.setTextColor(it) }

                    // The hasValue check keeps the text view's own all-caps setting when the
                    // attribute is absent, instead of forcing it to false.
                    if (hasValue(R.styleable.ProgressButton_android_textAllCaps)) {
                        textView.isAllCaps = getBoolean(R.styleable.ProgressButton_android_textAllCaps, false)
                    }

                    // Progress size control
                    if (hasValue(R.styleable.ProgressButton_pb_progressSize)) {
                        // Width and height get the same pixel size, so the bar stays square.
                        getDimensionPixelSize(R.styleable.ProgressButton_pb_progressSize, 0).let {
                            progress.layoutParams.width = it
                            progress.layoutParams.height = it
                        }
                    }

                    // Progress color control
                    getColorStateList(R.styleable.ProgressButton_pb_progressColor)?.let {
                        progress.supportIndeterminateTintList = it
                    }
                } finally {
                    // Recycling in finally releases the TypedArray even if a setter above throws.
                    recycle()
                }
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the single PROGRESS_STATE
        // entry.
        val extra = super.onCreateDrawableState(extraSpace + 1)
        if (progressState) {
            TextInputLayout.mergeDrawableStates(extra, PROGRESS_STATE)
        }
        return extra
    }

    /**
     * @see [TextView.setText]
     */
    fun setText(text: Int) {
        textView.setText(text)
    }

    /**
     * @see [TextView.setText]
     */
    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * @see [TextView.setTextColor]
     */
    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    fun isShowingProgress() = progressState

    fun showProgress() {
        // INVISIBLE rather than GONE keeps the text's space in the layout, so the button does not
        // shrink while the bar shows.
        textView.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
        isEnabled = false
        progressState = true
        // This makes onCreateDrawableState run again, now with progressState true.
        refreshDrawableState()
    }


    fun hideProgress() {
        textView.visibility = View.VISIBLE
        progress.visibility = View.GONE
        isEnabled = true
        progressState = false
        refreshDrawableState()
    }
}
