package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

/**
 * Wraps a coupon state in the UpdateCoupon action for the tickets model.
 */
object UpdateCouponMapper : (LceStateGeneric)->Any {
    override fun invoke(couponState: LceStateGeneric): Any = ModelTicketsImpl.Action.UpdateCoupon(couponState)
}
