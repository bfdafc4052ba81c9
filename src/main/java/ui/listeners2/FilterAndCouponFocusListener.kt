/*
 * Reacts to focus changes for two kinds of view, chosen by kind. With kind 0 the target is a
 * FilterRangeSliderModelView, and its lower bound is committed from its text field when focus is
 * lost. Any other kind treats the target as a CouponInputItemView, whose submit button is shown
 * only while the field has focus. The target's class must match kind, or the cast throws.
 */
package ui.listeners2

import android.view.View
import android.view.ViewGroup
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.FilterRangeSliderModelView
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CouponInputItemView
import timber.log.Timber

class FilterAndCouponFocusListener(
    private val target: ViewGroup,
    val kind: Int
) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val target = target as FilterRangeSliderModelView
                if (!hasFocus) {
                    // Typed value is clamped to [rangeFrom, selectedTo]; unparsable input falls back to rangeFrom
                    target.selectedFrom = try {
                        // Rounded to the nearest whole value, as the view rounds its own values.
                        val typedValue = Math.rint(target.binding.valueFrom.text.toString().toFloat().toDouble()).toFloat()
                        if (typedValue < target.rangeFrom) target.rangeFrom
                        else if (typedValue > target.selectedTo) target.selectedTo
                        else typedValue
                    } catch (e: Throwable) {
                        Timber.e(e)
                        target.rangeFrom
                    }
                    target.notifyValuesChanged()
                    target.syncSliderValues()
                    target.updateValueLabels()
                }
            }
            else -> {
                val target = target as CouponInputItemView
                val itemCouponInputSubmit = target.binding.itemCouponInputSubmit
                if (hasFocus) {
                    itemCouponInputSubmit.visibility = View.VISIBLE
                } else {
                    itemCouponInputSubmit.visibility = View.GONE
                }
            }
        }
    }

}
