/*
 * Function object that turns the state of deleting a coupon into a CouponStateUpdated cart action
 * tagged with the DELETE operation.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponState
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

class CouponDeleteStateMapper(val couponCode: String) :
    Function1<LceStateGeneric<Unit, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction {
        // Loading and error pass through, while non-null Unit content is replaced by couponCode,
        // so a successful delete reports which code went; null content stays null.
        val couponState = LceStateGeneric(state.isLoading, state.content?.let { couponCode }, state.error)
        return ShoppingCartAction.CouponStateUpdated(CouponState(couponState, CouponOperation.DELETE))
    }
}
