package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponState
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

class CouponAddStateMapper(val couponCode: String) :
    Function1<LceStateGeneric<Unit, Throwable>, ShoppingCartAction> {
    override fun invoke(p1: LceStateGeneric<Unit, Throwable>): ShoppingCartAction {
        // Non-null Unit content becomes the coupon code and null stays null. Loading and error
        // pass through unchanged.
        val copy = LceStateGeneric(p1.isLoading, p1.content?.let { couponCode }, p1.error)
        return ShoppingCartAction.CouponStateUpdated(CouponState(copy, CouponOperation.ADD))
    }
}
