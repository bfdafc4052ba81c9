/*
 * A progress button built from an inflated binding that holds a text button and a progress bar.
 * Init reads styled attributes twice: first through the theme attribute and fallback style for
 * minimum height, progress size, background, text appearance and colors, then from the view's own
 * attributes for enabled, showProgress and text. The drawable state gains the progress state while
 * showProgress is true.
 */
package ru.ralvodex.dallavik.ui.core.views.scan_and_go

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow

import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import ru.ralvodex.dallavik.ui.core.databinding.ScanAndGoProgressBtnBinding

class ScanAndGoProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.progressButtonStyle
) : ProgressButton(context, attrs, defStyleAttr) {

    /**
     * This is declared before init, so the child views exist when init configures them; this view
     * is their parent.
     */
    private val binding = ScanAndGoProgressBtnBinding.inflate(LayoutInflater.from(context), this)

    var icon: Int? = null
        set(value) {
            field = value
            // A null id keeps the current drawable; a non-null id sets it on the left side and
            // clears the other three sides.
            value?.let {
                binding.progressButtonButton.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            }
        }

    init {
        isClickable = true
        isFocusable = true
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButton,
            defStyleAttr,
            R.style.Widget_AppTheme_ProgressButton_Solid_Big
        ).apply {
            // Default height
            val buttonDefaultMinHeight = resources.getDimensionPixelOffset(
                R.dimen.button_height
            )

            // A buttonMinHeight attribute overrides the button_height dimension.
            minimumHeight = getDimensionPixelOffset(
                R.styleable.ProgressButton_buttonMinHeight,
                buttonDefaultMinHeight
            )

            // Progress bar size
            val progressDefaultSize = 0
            val progressDimen = getDimensionPixelOffset(
                R.styleable.ProgressButton_progressSize,
                progressDefaultSize
            )

            binding.progressButtonProgressBar.layoutParams.apply {
                this.height = progressDimen
                this.width = progressDimen
            }

            // Each OrThrow getter throws when no attribute source defines the value, so the style
            // chain must supply all four of these attributes.
            setBackgroundResource(getResourceIdOrThrow(R.styleable.ProgressButton_buttonBackground))

            getResourceIdOrThrow(R.styleable.ProgressButton_buttonTextAppearance).let {
                binding.progressButtonButton.setTextAppearance(it)
            }
            getColorOrThrow(R.styleable.ProgressButton_progressBarColor).let {
                binding.progressButtonProgressBar.setColor(it)
            }

            getResourceIdOrThrow(R.styleable.ProgressButton_buttonTextColor).let {
                val textColor = AppCompatResources.getColorStateList(context, it)
                binding.progressButtonButton.setTextColor(textColor)
            }

            recycle()
        }
        // This runs after the appearance setup and passes no default style, so only attributes
        // written on the view apply; enabled defaults to true and showProgress defaults to false.
        setupDate(attrs)
    }

    private fun setupDate(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0).apply {
            isEnabled = getBoolean(R.styleable.ProgressButton_android_enabled, true)
            showProgress = getBoolean(R.styleable.ProgressButton_showProgress, false)
            text = getText(R.styleable.ProgressButton_android_text)
            recycle()
        }
    }

    /**
     * Adds the progress state to the drawable state while progress is shown.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // This asks for one extra slot so mergeDrawableStates can append the progress state
        // without overflowing the array.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (showProgress) {
            mergeDrawableStates(state, PROGRESS_STATE_SET)
        }
        return state
    }

    companion object {
        private val PROGRESS_STATE_SET = intArrayOf(R.attr.state_progress)
    }
}
