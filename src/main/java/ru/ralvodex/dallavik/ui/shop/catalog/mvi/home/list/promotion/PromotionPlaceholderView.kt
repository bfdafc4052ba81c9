/*
 * Acts as a shimmering loading placeholder. Every constructor inflates view_promotion_placeholder,
 * and the shimmer animation follows the view's own visibility.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

class PromotionPlaceholderView : ShimmerFrameLayout {

  constructor(context: Context): super(context) {
    inflate(context, R.layout.view_promotion_placeholder, this)
  }
  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    inflate(context, R.layout.view_promotion_placeholder, this)
  }
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    inflate(context, R.layout.view_promotion_placeholder, this)
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    // Reads the value that super has just applied, so the shimmer runs only while the view is
    // visible. For example, GONE or INVISIBLE stops it, and VISIBLE starts it unless it is already
    // running.
    if (this.visibility == View.VISIBLE) {
      if (!isShimmerStarted) {
        startShimmer()
      }
    } else {
      stopShimmer()
    }
  }
}
