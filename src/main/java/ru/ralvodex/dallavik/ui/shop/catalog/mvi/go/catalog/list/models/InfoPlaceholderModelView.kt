/*
 * Shimmering placeholder for the info block, with layout from GoInfoPlaceholderViewBinding.
 * Shimmer starts as soon as the view is constructed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoInfoPlaceholderViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InfoPlaceholderModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

  init { GoInfoPlaceholderViewBinding.inflate(LayoutInflater.from(context), this) }
  /**
   * Init blocks run in order, so the shimmer starts only after the placeholder content has been
   * inflated.
   */
  init { startShimmer() }

}
