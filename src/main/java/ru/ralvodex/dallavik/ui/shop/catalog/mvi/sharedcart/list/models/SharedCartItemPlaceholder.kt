/*
 * A full-width shimmering placeholder row shown in place of a shared cart item, with its content
 * inflated from the placeholder layout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSharedCartItemPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SharedCartItemPlaceholder @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

  val binding = ViewSharedCartItemPlaceholderBinding.inflate(LayoutInflater.from(context), this)

  init {
    // The shimmer starts as soon as the view is built, and nothing here stops it.
    startShimmer()
  }
}
