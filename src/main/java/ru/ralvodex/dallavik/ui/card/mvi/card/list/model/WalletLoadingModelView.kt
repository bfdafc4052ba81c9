/*
 * A loading row that inflates a layout resource and starts the shimmer contained in it.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.card.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WalletLoadingModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {
    init {
        inflate(context, R.layout.view_wallet_loading_model, this)
        // The layout must contain a ShimmerFrameLayout with this id; without it, findViewById
        // returns null and this call throws.
        findViewById<ShimmerFrameLayout>(R.id.shimmer).startShimmer()
    }
}
