/*
 * Carries the coupon applicability outcome, either a ManzanaRes or a Throwable.
 */
package com.selsalix.ui_scan_and_go.coupons

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes

data class OnFetchCouponApplicability(val manzana: LceStateGeneric<ManzanaRes, Throwable>) : Action()
