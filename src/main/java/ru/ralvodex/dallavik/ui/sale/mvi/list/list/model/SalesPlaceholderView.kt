/*
 * Placeholder view with a shimmer animation, whose constructors each inflate
 * view_sales_placeholder into the view itself. Its visibility override ties the animation to
 * visibility, so it runs only while the view is visible.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.facebook.shimmer.ShimmerFrameLayout

import ru.ralvodex.dallavik.ui.sale.mvi.R

class SalesPlaceholderView : ShimmerFrameLayout {
  constructor(context: Context) : super(context) {
    View.inflate(context, R.layout.view_sales_placeholder, this)
  }

  /**
   * Reads this.visibility after super so that the check sees the value actually applied. The
   * isShimmerStarted guard skips startShimmer when VISIBLE is set again while the animation
   * already runs.
   */
  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    if (this.visibility == View.VISIBLE) {
      if (!isShimmerStarted) startShimmer()
    } else {
      // Both INVISIBLE and GONE land here and stop the animation.
      stopShimmer()
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    View.inflate(context, R.layout.view_sales_placeholder, this)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    View.inflate(context, R.layout.view_sales_placeholder, this)
  }
}
