/*
 * Lays out category items in a fixed three-column vertical grid, and every layout params object it
 * creates gets full cell width and a height equal to one span's share of the inner width after
 * item offsets.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CategoryGridLayoutManager(context: Context?, val itemOffset: Int) : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {

  // Items fill the cell width; the height is the width of one span without the item offsets
  fun applyItemLayout(params: RecyclerView.LayoutParams) {
    params.width = RecyclerView.LayoutParams.MATCH_PARENT
    // Example: width 1080, padding 24 on each side, itemOffset 8 and three spans give (1080 - 48 -
    // 8*2*3) / 3 = 984 / 3 = 328. The offset counts twice per span, and integer division drops any
    // remainder.
    params.height = (width - paddingRight - paddingLeft - itemOffset * 2 * spanCount) / spanCount
  }

  /**
   * All three params factories pass the superclass result through applyItemLayout, so inflated,
   * converted and default params all get the same size.
   */
  override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
    val params = super.generateLayoutParams(c, attrs)
    applyItemLayout(params)
    return params
  }

  override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
    val params = super.generateLayoutParams(lp)
    applyItemLayout(params)
    return params
  }

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    val params = super.generateDefaultLayoutParams()
    applyItemLayout(params)
    return params
  }
}
