/*
 * Copies both thumbs of a range slider into the filter model and refreshes its labels and
 * listeners, but only for user input. Changes made from code report fromUser as false and are
 * ignored.
 */
package ui.listeners2

import com.google.android.material.slider.RangeSlider
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.FilterRangeSliderModelView

class FilterRangeChangeListener(
    private val model: FilterRangeSliderModelView
) : RangeSlider.OnChangeListener {

    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            // Index 0 is the lower thumb and index 1 the upper one.
            model.selectedFrom = slider.values[0]
            model.selectedTo = slider.values[1]
            model.updateValueLabels()
            model.notifyValuesChanged()
        }
    }

}
