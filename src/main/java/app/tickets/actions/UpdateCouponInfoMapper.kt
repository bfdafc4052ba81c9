package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl

/**
 * Wraps a coupon info state in the UpdateCouponInfo action.
 */
object UpdateCouponInfoMapper : (LceStateGeneric)->Any {
    override fun invoke(couponInfoState: LceStateGeneric): Any = ModelTicketsImpl.Action.UpdateCouponInfo(couponInfoState)
}
