/*
 * Placeholder row for the loading state: a shimmer container that inflates the loading layout into
 * itself and starts animating as soon as it is built. It has no model props, so its model only
 * needs an id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewMarketplaceLoadingModelBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class MarketPlaceServiceLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        val inflater = LayoutInflater.from(context)

        ViewMarketplaceLoadingModelBinding.inflate(inflater, this)
        // Starting in init means every new instance animates without any later call.
        startShimmer()
    }
}
