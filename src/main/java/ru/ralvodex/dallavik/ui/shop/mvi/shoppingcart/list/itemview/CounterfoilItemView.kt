/*
 * Draws a full-width image row whose content is the ic_zigzag_pattern drawable wrapped in a
 * TileDrawable with REPEAT mode, for use as an Epoxy list item.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.drawable.TileDrawable
import ru.ralvodex.dallavik.ui.shop.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CounterfoilItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // getDrawable can return null, and then no image is set; the minimum height below is still
        // applied.
        ContextCompat.getDrawable(context, R.drawable.ic_zigzag_pattern)?.let {
            setImageDrawable(
                TileDrawable(
                    it, Shader.TileMode.REPEAT
                )
            )
        }
        // Uses the dp8 dimension as the minimum height, so the wrap-height row is never shorter
        // than that.
        minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.dp8)


    }
}
