/*
 * Mirrors the lower-bound focus listener for the upper bound. With kind 0 the target is a
 * FilterRangeSliderModelView whose selectedTo is committed from its text field when focus is lost.
 * Any other kind treats the target as an InputTextModelView, which reports focus changes and
 * restyles itself.
 */
package ui.listeners2

import android.view.View
import android.view.ViewGroup
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.FilterRangeSliderModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.InputTextModelView
import timber.log.Timber

class RangeAndInputFocusListener(
       private val target: ViewGroup,
       val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val target = target as FilterRangeSliderModelView
                if (!hasFocus) {
                    // Typed value is clamped to [selectedFrom, rangeTo]; unparsable input falls back to rangeTo
                    target.selectedTo = try {
                        // Rounded to the nearest whole value, as the view rounds its own values.
                        val typedValue = Math.rint(target.binding.valueTo.text.toString().toFloat().toDouble()).toFloat()
                        if (typedValue > target.rangeTo) target.rangeTo
                        else if (typedValue < target.selectedFrom) target.selectedFrom
                        else typedValue
                    } catch (e: Throwable) {
                        Timber.e(e)
                        target.rangeTo
                    }
                    target.notifyValuesChanged()
                    target.syncSliderValues()
                    target.updateValueLabels()
                }
            }
            else -> {
                val target = target as InputTextModelView
                // The callback gets the last text and the new focus state. It is skipped while
                // lastText is null.
                target.lastText?.let { target.focusChangeListener?.invoke(it, hasFocus) }
                if (target.hasSuggestions) {
                    // Only views with suggestions swap backgrounds: the outlined variant while
                    // focused, the plain one otherwise.
                    val drawable = if (hasFocus) R.drawable.bg_rectangle_corners_12dp_light_outlined
                    else R.drawable.bg_rectangle_corners_12dp_light
                    target.binding.textInputLayout.setBackgroundResource(drawable)
                }
            }
        }

    }

}
