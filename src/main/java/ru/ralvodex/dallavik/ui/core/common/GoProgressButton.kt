/*
 * Button that swaps its label for a spinner while busy: setting showProgress hides the inner
 * button, shows the progress bar, starts or stops its animation and adds a custom drawable state.
 * Init reads the styled height, spinner size, text appearance and colors, then a second pass reads
 * enabled, showProgress and text. viewClicks turns clicks into an Observable that drops events
 * while disabled or busy.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import com.github.ybq.android.spinkit.sprite.Sprite
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ProgressButtonViewBinding

class GoProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.progressButtonStyle
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Declared before the properties and init, so it already exists when the showProgress and text
     * setters run from setupDate.
     */
    private val binding = ProgressButtonViewBinding.inflate(LayoutInflater.from(context), this)

    var showProgress: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the button measured, so the frame does not shrink
            // while the spinner shows.
            binding.progressButtonButton.visibility =
                if (showProgress) View.INVISIBLE else View.VISIBLE
            binding.progressButtonProgressBar.visibility =
                if (!showProgress) View.GONE else View.VISIBLE
//If the indeterminate progress bar is backed by an animated drawable, start or stop animation.
            val progressDrawable: Sprite? =
                binding.progressButtonProgressBar.indeterminateDrawable
            if (progressDrawable != null) {
                if (showProgress) {
                    progressDrawable.start()
                } else {
                    progressDrawable.stop()
                }
            }
            refreshDrawableState()
        }

    var text: CharSequence? = null
        set(value) {
            field = value
            binding.progressButtonButton.text = value
        }

    init {

        isClickable = true
        isFocusable = true

        // Values come from XML, then the theme attribute passed as defStyle, then the Solid_Big
        // style as a fallback; the OrThrow reads throw if none of these defines the attribute.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButton,
            defStyle,
            R.style.Widget_AppTheme_ProgressButton_Go_Solid_Big
        ).run {
            val minHeightDefault = resources.getDimensionPixelOffset(R.dimen.button_height)
            minimumHeight = getDimensionPixelOffset(
                R.styleable.ProgressButton_buttonMinHeight,
                minHeightDefault
            )

            // Defaults to 0, which gives the progress bar zero width and height when no size is
            // styled.
            val size = getDimensionPixelOffset(
                R.styleable.ProgressButton_progressSize,
                0
            )
            val layoutParams = binding.progressButtonProgressBar.layoutParams
            layoutParams.height = size
            layoutParams.width = size

            val textAppearance = getResourceIdOrThrow(R.styleable.ProgressButton_buttonTextAppearance)
            binding.progressButtonButton.setTextAppearance(textAppearance)

            val progressBarColor = getColorOrThrow(R.styleable.ProgressButton_progressBarColor)
            binding.progressButtonProgressBar.setColor(progressBarColor)

            val colorStateListId = getResourceIdOrThrow(R.styleable.ProgressButton_buttonTextColor)
            val textColorStateList =
                AppCompatResources.getColorStateList(context, colorStateListId)
            binding.progressButtonButton.setTextColor(textColorStateList)

            recycle()
        }

        // This second pass uses no default style, so enabled defaults to true, progress to false
        // and text to null unless they are set in XML or the theme.
        setupDate(attrs)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState =
            super.onCreateDrawableState(extraSpace + 1)
        if (showProgress) {
            mergeDrawableStates(drawableState, progressStateSet)
        }
        return drawableState
    }

    fun viewClicks(): Observable<Unit> {
        // The filter checks isEnabled and showProgress at the moment of each click, so a click
        // during progress is dropped, not queued.
        return RxView.clicks(this)
            .map(AnyToUnit)
            .filter { isEnabled && !showProgress }
    }

    private fun setupDate(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)
            .run {
                isEnabled =
                    getBoolean(R.styleable.ProgressButton_android_enabled, true)
                showProgress = getBoolean(R.styleable.ProgressButton_showProgress, false)
                text = getText(R.styleable.ProgressButton_android_text)
                recycle()
            }
    }

    companion object {
        private val progressStateSet =
            intArrayOf(R.attr.state_progress)
    }
}
