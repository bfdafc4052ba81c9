/*
 * A shimmer loading placeholder. Init inflates the loading layout into this view and starts the
 * shimmer at once, so it animates from construction with no further call.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.facebook.shimmer.ShimmerFrameLayout

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderLoadingViewBinding

class GoOrderDetailPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        GoOrderLoadingViewBinding.inflate(LayoutInflater.from(context), this)
        startShimmer()
    }

}
