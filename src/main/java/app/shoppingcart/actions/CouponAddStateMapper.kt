/*
 * Function object that turns the state of adding a coupon into a CouponStateUpdated cart action
 * tagged with the ADD operation.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponState
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

class CouponAddStateMapper(val couponCode: String) :
    Function1<LceStateGeneric<Unit, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction {
        // Loading and error are kept, but non-null Unit content becomes couponCode, so success
        // reports which code was added; null content stays null.
        val copy = LceStateGeneric(state.isLoading, state.content?.let { couponCode }, state.error)
        return ShoppingCartAction.CouponStateUpdated(CouponState(copy, CouponOperation.ADD))
    }
}
