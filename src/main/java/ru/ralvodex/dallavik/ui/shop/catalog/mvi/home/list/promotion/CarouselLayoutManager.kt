package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param measuredItemView view, which measured height will be used as a reference
 * to measure all children height
 * @param itemSpacing spacing in pixels BETWEEN items, so the 1st items has zero start from start
 * and all items have item spacing to from the end
 * to the start of next child. The last child has zero
 * offset to his end
 * @param viewCountToShow specifies how much views had be visible (fractional)
 * */
class CarouselLayoutManager(
        context: Context?,
        private val measuredItemView: View,
        private val itemSpacing: Int,
        private val viewCountToShow: Float
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * Both stay WRAP_CONTENT until onMeasure runs with a bounded width and replaces them.
     */
    private var itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var itemWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun generateLayoutParams(
            context: Context?,
            attrs: AttributeSet?
    ): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(context, attrs)
        lp.width = itemWidth
        lp.height = itemHeight
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val def = super.generateDefaultLayoutParams()
        def.width = itemWidth
        def.height = itemHeight
        return def
    }

    /**
     * Returning false for params whose size differs from the current item size makes RecyclerView
     * regenerate them, so children pick up a newly measured size.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (lp == null) return false
        if (lp.width != itemWidth || lp.height != itemHeight) return false
        return super.checkLayoutParams(lp)
    }

    override fun onMeasure(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State,
            widthSpec: Int,
            heightSpec: Int
    ) {
        // An UNSPECIFIED width gives no size to divide among items, so default measuring is used.
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val width = View.MeasureSpec.getSize(widthSpec)
        val viewWidthLess = width - paddingLeft - paddingRight
        // a non-positive view count falls back to a single view
        val viewCount = if (viewCountToShow > 0f) viewCountToShow else 1f
        // 2 items to show will occupy 1 spacings, ----3 items---- 2 spacing, etc
        val totalLessItemSpacing = itemSpacing * (viewCount - 1)
        // For example, a width of 1000 with no padding, spacing 20 and 2.5 items gives (1000 - 30)
        // / 2.5 = 388; toInt then truncates any fraction.
        val computedViewWidth = (viewWidthLess - totalLessItemSpacing) / viewCount
        itemWidth = computedViewWidth.toInt()
        // The reference view is measured at the item width with an unbounded height, and its
        // height becomes every item's height.
        measuredItemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        measuredItemView.measure(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        itemHeight = measuredItemView.measuredHeight
        setMeasuredDimension(width, paddingTop + itemHeight + paddingBottom)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        return layoutParams
    }

    /**
     * Auto-measure is turned off so that RecyclerView calls this onMeasure override.
     */
    override fun isAutoMeasureEnabled(): Boolean = false
}
