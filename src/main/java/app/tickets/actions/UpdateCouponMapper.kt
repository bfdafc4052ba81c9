/*
 * Turns a coupon load state into the tickets model's UpdateCoupon action. As a function object, it
 * can be passed wherever a mapper is expected.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel

object UpdateCouponMapper : (LceStateGeneric<CouponModel, Throwable>)->Any {
    override fun invoke(couponState: LceStateGeneric<CouponModel, Throwable>): Any = ModelTicketsImpl.Action.UpdateCoupon(couponState)
}
