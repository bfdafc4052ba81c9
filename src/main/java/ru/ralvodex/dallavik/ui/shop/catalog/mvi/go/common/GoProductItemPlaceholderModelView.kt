/*
 * Shows a shimmering skeleton in place of a product card. Init inflates the placeholder layout
 * into this ShimmerFrameLayout and starts the shimmer straight away, so the Epoxy model needs no
 * props or bind calls.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewProductItemPlaceholderBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class GoProductItemPlaceholderModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        GoViewProductItemPlaceholderBinding.inflate(inflater, this)
        startShimmer()
    }

}
