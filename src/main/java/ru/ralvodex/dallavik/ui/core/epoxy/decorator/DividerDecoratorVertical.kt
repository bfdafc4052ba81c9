/*
 * Both methods skip the last adapter position by comparing it against state.itemCount - 1. With 5
 * items, positions 0 to 3 get a gap and a divider below them, and position 4 gets neither. A
 * drawable with a negative intrinsic height gives no gap and zero-height bounds.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.decorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider between the items of a vertical list: below every item but the last, across
 * the list's width less its padding, and makes room for it.
 */
class DividerDecoratorVertical(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child that is being removed has no adapter position, so its offsets are left as given.
        if (position == RecyclerView.NO_POSITION) return
        outRect.bottom = if (position < state.itemCount - 1) divider.intrinsicHeight.coerceAtLeast(0) else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding bottomMargin and translationY keeps the divider under a moving child: a
            // bottom of 300, a margin of 8 and a translationY of 12.6 give a top of 320.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            val bottom = top + divider.intrinsicHeight.coerceAtLeast(0)
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
