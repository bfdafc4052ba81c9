/*
 * Shows a loading placeholder. It inflates the placeholder layout into a shimmer frame and starts
 * the shimmer animation right away, so callers need no further setup.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.model

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.history.mvi.R

class ProductRatingShimmerModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

  init {
    inflate(context, R.layout.view_product_rating_placeholder, this)
    startShimmer()
  }
}
