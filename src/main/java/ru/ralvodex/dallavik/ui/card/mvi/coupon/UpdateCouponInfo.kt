/*
 * Like UpdateCoupon, but wraps a LceStateGeneric over CouponInfoModel instead of CouponModel.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel

data class UpdateCouponInfo(val couponInfo : LceStateGeneric<CouponInfoModel, String>) : ScreenAction()
