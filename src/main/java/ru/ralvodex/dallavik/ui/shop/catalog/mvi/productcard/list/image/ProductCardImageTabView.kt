/*
 * Draws a centred row of page-indicator dots as disabled radio buttons. buildIndicator recreates
 * one button per page and checks the one at selectedIndex. setChecked updates selectedIndex and
 * checks the button whose id equals that index, so a later rebuild keeps the selection.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.DrawableRes
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class ProductCardImageTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val radioGroup: RadioGroup

    var selectedIndex = 0

    init {
        radioGroup = RadioGroup(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = context.resources.getDimension(R.dimen.dp8).toInt()
            }
            orientation = RadioGroup.HORIZONTAL
        }
        addView(radioGroup)
    }

    fun buildIndicator(count: Int, @DrawableRes indicatorBackground: Int = R.drawable.bg_paging_indicator) {
        radioGroup.removeAllViews()
        repeat(count) { index ->
            val radioButton = RadioButton(context).apply {
                // Ids equal positions, which lets setChecked pass an index straight to
                // radioGroup.check.
                id = index
                // Disabled so that taps cannot change the selection; only setChecked moves it.
                isEnabled = false
                setButtonDrawable(indicatorBackground)
                if (selectedIndex == index) isChecked = true
                // Every button after the first gets a left margin of dp8, so a count of 3 gives
                // two gaps between three dots.
                if (index != 0) {
                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(resources.getDimension(R.dimen.dp8).toInt(), topMargin, rightMargin, bottomMargin)
                    }
                }
            }
            radioGroup.addView(radioButton)
        }
    }

    fun setChecked(index: Int) {
        selectedIndex = index
        radioGroup.check(index)
    }

    fun setVisible(visible: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, so hiding it does not shift other
        // views.
        this.visibility = if (visible) VISIBLE else INVISIBLE
    }
}
