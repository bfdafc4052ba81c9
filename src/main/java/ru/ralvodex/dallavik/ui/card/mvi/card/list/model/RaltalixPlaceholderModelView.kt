/*
 * An Epoxy placeholder row whose layout sits inside a shimmer container, with its width set by the
 * model and its height wrapping the content.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewRaltalixPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RaltalixPlaceholderModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attributeSet, defStyleInt) {
    init {
        ViewRaltalixPlaceholderBinding.inflate(LayoutInflater.from(context), this)
        // The shimmer starts when the view is built and is never stopped here, so it keeps running
        // while Epoxy reuses the view.
        startShimmer()
    }

    @ModelProp
    fun setWidth(width: Int) {
        layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
    }
}
