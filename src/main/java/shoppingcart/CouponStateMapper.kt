/*
 * Turns a coupon request's load state into a coupon action tied to one fixed coupon code.
 */
package shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction

class CouponStateMapper(private val couponCode: String) : (LceStateGeneric<Unit, Throwable>) -> ShoppingCartAction {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction {
        // Loading and error pass through. Any non-null content is replaced by the coupon code;
        // otherwise the content is null.
        return ShoppingCartAction.CouponStateUpdated(
            LceStateGeneric(state.isLoading, if (state.content != null) couponCode else null, state.error)
        )
    }
}
