/*
 * Converts state objects to UI form through the presenter's errorMapper, as an RxJava Function.
 */
package app.binders

import go.shoppingcart.GoShoppingCartPresenter
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

// Maps domain states to UI states; variant picks the input kind
public class LceStateUiMapper(val presenter: GoShoppingCartPresenter, val variant: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (variant) {
            // Variant 0 needs a CouponState and yields a Pair of the UI state and the coupon
            // operation; any other variant casts to LceStateGeneric and yields the bare UI state.
            0 -> {
                val state = t as CouponState
                state.state.toLceStateUi(presenter.errorMapper) to state.operation
            }
            else -> (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.errorMapper)
        }
    }
}
