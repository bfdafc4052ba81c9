/*
 * Shows a shimmering placeholder banner: it inflates its layout into itself and starts the shimmer
 * in init, so it animates from creation and takes no props.
 */
package ru.ralvodex.dallavik.ui.core.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BannerKdPayShimmerModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        View.inflate(context, R.layout.banner_kdpay_shimmer, this)
        startShimmer()
    }
}
