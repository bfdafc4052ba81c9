package ru.ralvodex.dallavik.ui.core.epoxy.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlin.reflect.KClass

/**
 * Puts a margin, in pixels, at the left and right of every item of an Epoxy list, except the items
 * built by one of modelTypes (carousels, banners, full-width blocks), which keep the whole width.
 */
class MarginIgnoreDecorator(
    private val margin: Int,
    vararg modelTypes: KClass<out EpoxyModel<*>>
) : RecyclerView.ItemDecoration() {

    private val ignoredTypes: Set<Class<*>> = modelTypes.map { it.java }.toSet()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val model = (parent.getChildViewHolder(view) as? EpoxyViewHolder)?.model
        val isIgnored = model != null && ignoredTypes.any { it.isInstance(model) }
        if (isIgnored) {
            outRect.left = 0
            outRect.right = 0
        } else {
            outRect.left = margin
            outRect.right = margin
        }
    }
}
