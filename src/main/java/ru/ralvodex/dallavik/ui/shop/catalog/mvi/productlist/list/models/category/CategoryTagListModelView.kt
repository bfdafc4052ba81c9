/*
 * Lays out a horizontal Epoxy row for category tags that spans the parent's width, wraps its
 * height and saves its view state. Its init adds vertical padding and an item decoration that
 * spaces the items.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category

import android.content.Context
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.model.HorizontalListModelView
import ru.ralvodex.dallavik.ui.core.utils.SpacingItemDecoration
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
open class CategoryTagListModelView @JvmOverloads constructor(
    context: Context
) : HorizontalListModelView(context) {

    /**
     * super.init() runs first, so the padding and decoration below are added on top of the base
     * list's own setup.
     */
    override fun init() {
        super.init()
        val resources = context.resources
        val dp4 = resources.getDimensionPixelOffset(R.dimen.dp4)
        // Top padding is dp4 and bottom is dp12, with no horizontal padding, so the gaps at the
        // start and end come only from the decoration.
        setPadding(0, dp4, 0, resources.getDimensionPixelOffset(R.dimen.dp12))
        val spacingDecoration = SpacingItemDecoration().apply {
            // dp16 goes before the first tag and after the last, and dp4 goes between each pair of
            // adjacent tags.
            val itemsSpacing = resources.getDimensionPixelOffset(R.dimen.dp16)
            val betweenSpacing = resources.getDimensionPixelOffset(R.dimen.dp4)
            startSpacing = itemsSpacing
            endSpacing = itemsSpacing
            this.betweenSpacing = betweenSpacing
        }
        addItemDecoration(spacingDecoration)
    }
}
