/*
 * Wraps a coupon info load state into the UpdateCouponInfo action of the tickets model. The result
 * is typed Any.
 */
package app.tickets.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.tickets.ModelTicketsImpl
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel

object UpdateCouponInfoMapper : (LceStateGeneric<CouponInfoModel, Throwable>)->Any {
    override fun invoke(couponInfoState: LceStateGeneric<CouponInfoModel, Throwable>): Any = ModelTicketsImpl.Action.UpdateCouponInfo(couponInfoState)
}
