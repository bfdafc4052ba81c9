/*
 * Shows a shimmering loading version of an order card: the layout is inflated into the shimmer
 * container and the animation starts during construction, so no binding call is needed to begin
 * it.
 */
package go.order.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderModelViewPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderModelViewPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        GoOrderModelViewPlaceholderBinding.inflate(LayoutInflater.from(context), this)
        startShimmer()
    }
}
