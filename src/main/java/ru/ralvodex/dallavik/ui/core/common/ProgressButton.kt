/*
 * A FrameLayout-based button that inflates an inner button and a progress bar into itself, styles
 * both from the ProgressButton attributes, and swaps the label for the spinner while showProgress
 * is true. The first init pass reads styled attributes (with the theme's progressButtonStyle and a
 * default style) for sizes, background, text appearance and colours. Then setupDate reads enabled,
 * showProgress and text from the XML attributes only. Turning progress on also adds state_progress
 * to the drawable state. viewClicks drops clicks while the view is disabled or busy.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ProgressButtonViewBinding

open class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.progressButtonStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the inner views become its children. It must stay
     * declared above the init block, because Kotlin runs initializers top to bottom and init
     * already uses the binding.
     */
    private val binding = ProgressButtonViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        isClickable = true
        isFocusable = true

        // Values resolve from the XML attributes first, then the style named by defStyleAttr in
        // the theme, then the default style resource.
        context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, defStyleAttr, R.style.Widget_AppTheme_ProgressButton_Solid_Big).run {
            val buttonMinHeight = resources.getDimensionPixelOffset(R.dimen.button_height)
            // Falls back to R.dimen.button_height when the attribute is not set.
            minimumHeight = getDimensionPixelOffset(R.styleable.ProgressButton_buttonMinHeight, buttonMinHeight)
            // Defaults to 0, so a style without progressSize leaves the progress bar at 0x0
            // pixels.
            val progressSize = getDimensionPixelOffset(R.styleable.ProgressButton_progressSize, 0)
            binding.progressButtonProgressBar.layoutParams.apply {
                height = progressSize
                width = progressSize
            }

            // The OrThrow getters throw IllegalArgumentException when the attribute is not set.
            // The resolved style chain must therefore define background, text appearance, progress
            // bar colour and text colour.
            getResourceIdOrThrow(R.styleable.ProgressButton_buttonBackground).let {
                setBackgroundResource(it)
            }

            getResourceIdOrThrow(R.styleable.ProgressButton_buttonTextAppearance).let {
                binding.progressButtonButton.setTextAppearance(it)
            }

            getColorOrThrow(R.styleable.ProgressButton_progressBarColor).let {
                binding.progressButtonProgressBar.setColor(it)
            }

            getResourceIdOrThrow(R.styleable.ProgressButton_buttonTextColor).let {
                // Resolved as a colour state list so the text colour can follow view states such
                // as enabled or pressed.
                binding.progressButtonButton.setTextColor(AppCompatResources.getColorStateList(context, it))
            }
            // The TypedArray is returned to the pool here and must not be read afterwards.
            recycle()
        }

        // Runs after all attribute styling, so the text and showProgress setters act on inner
        // views that are already styled.
        setupDate(attrs)
    }

    /**
     * The setter copies the value into the inner button; the getter returns the stored field, not
     * the inner button's current text.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            binding.progressButtonButton.text = value
        }

    var showProgress = false
        set(value) {
            field = value
            // The button becomes invisible rather than gone, so it keeps its layout space and the
            // view does not change size while the spinner shows.
            binding.progressButtonButton.isInvisible = value
            binding.progressButtonProgressBar.isGone = !value
            binding.progressButtonProgressBar.indeterminateDrawable?.apply {
                if (value) start() else stop()
            }
            // Makes the framework call onCreateDrawableState again, which adds or drops
            // state_progress to match the new value.
            refreshDrawableState()
        }

    private fun setupDate(attrs: AttributeSet?) {
        // Uses no default style attribute or resource, so only values written on the view in XML
        // count; enabled and text fall back to true and null, and showProgress falls back to
        // false.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)
        isEnabled = ta.getBoolean(R.styleable.ProgressButton_android_enabled, true)
        showProgress = ta.getBoolean(R.styleable.ProgressButton_showProgress, false)
        text = ta.getText(R.styleable.ProgressButton_android_text)
        ta.recycle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot in the state array so state_progress can be merged into the free
        // tail space.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (showProgress) {
            mergeDrawableStates(
                drawableState,
                progressStateSet
            )
        }
        return drawableState
    }

    companion object {
        private val progressStateSet = intArrayOf(R.attr.state_progress)
    }

    /**
     * The filter runs on every click, so a click made while disabled or showing progress is
     * dropped rather than delayed.
     */
    fun viewClicks(): Observable<Unit> = clicks().filter { isEnabled && !showProgress }

    /**
     * Takes an already resolved colour int, which replaces the colour state list set during init.
     */
    fun setTextColor(@ColorInt colorId: Int) {
        binding.progressButtonButton.setTextColor(colorId)
    }
}
