/*
 * Turns the Boolean load state of a coupon purchase into the tickets model's
 * UpdatePurchaseCouponState action.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

object UpdatePurchaseCouponStateMapper : (LceStateGeneric<Boolean, Throwable>)->Any {
    override fun invoke(purchaseCouponState: LceStateGeneric<Boolean, Throwable>): Any =
        ModelTicketsImpl.Action.UpdatePurchaseCouponState(purchaseCouponState)
}
