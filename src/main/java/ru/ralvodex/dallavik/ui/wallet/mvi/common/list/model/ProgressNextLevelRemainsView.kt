/*
 * Shows a title and a value side by side, centered inside a rounded gray pill. Both strings are
 * set through the Epoxy-generated model, and each setter writes straight to its text view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelNextLevelRemainsBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressNextLevelRemainsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {
    val binding = ModelNextLevelRemainsBinding.inflate(LayoutInflater.from(context), this)
    init {
        orientation = HORIZONTAL
        // Vertical padding is 10dp and horizontal padding is 8dp, both converted to pixels for the
        // screen density.
        resources.getDimensionPixelSize(R.dimen.dp10).also { vert ->
            resources.getDimensionPixelSize(R.dimen.dp8).also { hor ->
                setPadding(hor, vert, hor, vert)
            }
        }
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_rectangle_corners_8dp)
        // The rounded drawable is tinted instead of being replaced, so the same shape takes the
        // gray background color.
        backgroundTintList = ColorStateList.valueOf(
            context.toColor(R.color.primary_gray_bg)
        )
    }

    @ModelProp
    fun setTitle(text: String) { binding.title.text = text }

    @ModelProp
    fun setValue(text: String) { binding.value.text = text }
}
