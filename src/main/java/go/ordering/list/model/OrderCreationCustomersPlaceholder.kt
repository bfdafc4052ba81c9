/*
 * Loading placeholder for the customer list. It inflates its layout into itself and starts the
 * shimmer as soon as it is built, with no props to set.
 */
package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import com.facebook.shimmer.ShimmerFrameLayout

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewCustomersPlaceholderBinding

@ModelView(
    autoLayout = MATCH_WIDTH_WRAP_HEIGHT
)
class OrderCreationCustomersPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        ViewCustomersPlaceholderBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        // Started at construction; nothing here stops the shimmer, so it runs for as long as the
        // view exists.
        startShimmer()
    }
}
