/*
 * Builds a full-width divider as an Epoxy model view: a FrameLayout wrapping one plain child view
 * whose color, height and side padding come from resource ids through the three model props.
 * Padding is applied to the outer frame, while color and height go on the inner child, so
 * horizontal padding insets the colored strip from both edges.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DividerModel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A generated id gives the child a distinct identity inside the frame without needing a layout
     * file.
     */
    private val dividerView: View = View(context).apply {
        id = View.generateViewId()
    }

    init {
        addView(dividerView)
    }

    @ModelProp
    fun horizontalPadding(@DimenRes padding: Int) {
        val dimensionPixelSize = resources.getDimensionPixelSize(padding)
        // Only left and right are set, so any top or bottom padding is cleared to zero on each
        // bind.
        setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0)
    }

    @ModelProp
    fun setColor(@ColorRes color: Int) {
        val backgroundColor = context.toColor(color)
        dividerView.setBackgroundColor(backgroundColor)
    }

    @ModelProp
    fun setHeight(@DimenRes heightRes: Int) {
        val height = resources.getDimensionPixelSize(heightRes)
        // Replacing the layout params fixes the strip height in pixels while keeping it as wide as
        // the frame's content area.
        dividerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
    }
}
