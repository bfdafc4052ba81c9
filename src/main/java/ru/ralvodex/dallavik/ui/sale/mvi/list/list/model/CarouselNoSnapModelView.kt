/*
 * A horizontal Epoxy carousel with snapping turned off, sized to match width and wrap height,
 * whose view state is saved across rebinds.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView
import kotlin.jvm.JvmOverloads

@ModelView(
    saveViewState = true,
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class CarouselNoSnapModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Carousel(context, attrs) {

    /**
     * Returning null means no snap helper is attached, so the carousel scrolls freely rather than
     * settling on an item.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }
}
