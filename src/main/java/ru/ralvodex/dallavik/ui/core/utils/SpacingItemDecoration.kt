/*
 * Adds spacing along the scroll axis: startSpacing before the first item, endSpacing after the
 * last, and betweenSpacing on both sides of each inner edge. Because of this, adjacent items are
 * separated by twice betweenSpacing, for example 8 gives a 16-pixel gap. The axis is horizontal
 * when the layout manager can scroll horizontally; otherwise it is vertical.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * All three values are used directly as pixel offsets.
     */
    var startSpacing: Int = 0
    var endSpacing: Int = 0
    var betweenSpacing: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep the offsets that super set.
        if (pos == -1) return
        val itemCount = state.itemCount
        val hasHorizontalScroll = parent.layoutManager?.canScrollHorizontally() ?: false
        // A single item gets startSpacing and endSpacing, for example (16, 0, 24, 0) when
        // horizontal.
        if (pos == 0) {
            if (hasHorizontalScroll) {
                outRect.set(startSpacing, 0, if (itemCount == 1) endSpacing else betweenSpacing, 0)
            } else {
                outRect.set(0, startSpacing, 0, if (itemCount == 1) endSpacing else betweenSpacing)
            }
        } else if (itemCount > 0 && pos == itemCount - 1) {
            if (hasHorizontalScroll) {
                outRect.set(betweenSpacing, 0, endSpacing, 0)
            } else {
                outRect.set(0, betweenSpacing, 0, endSpacing)
            }
        } else {
            if (hasHorizontalScroll) {
                outRect.set(betweenSpacing, 0, betweenSpacing, 0)
            } else {
                outRect.set(0, betweenSpacing, 0, betweenSpacing)
            }
        }
    }

}
