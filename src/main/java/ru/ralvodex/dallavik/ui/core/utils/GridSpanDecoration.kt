package ru.ralvodex.dallavik.ui.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid list, in pixels: margin at the left and right edges of the list, topSpacing
 * above each item and horizontalSpacing between neighbouring columns. Items that take the whole
 * row (headers, placeholders) get the edge margin on both sides. A list without a grid layout
 * manager is treated as one column.
 */
class GridSpanDecoration(
    private val margin: Int,
    private val topSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanIndex = params?.spanIndex ?: 0
        val spanSize = params?.spanSize ?: spanCount
        val isFirstColumn = spanIndex == 0
        val isLastColumn = spanIndex + spanSize >= spanCount
        outRect.left = if (isFirstColumn) margin else horizontalSpacing / 2
        outRect.right = if (isLastColumn) margin else horizontalSpacing - horizontalSpacing / 2
        outRect.top = topSpacing
        outRect.bottom = 0
    }
}
