/*
 * Coupon screen action carrying a LceStateGeneric of CouponModel, with String as its second type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel

data class UpdateCoupon(val coupon : LceStateGeneric<CouponModel, String>) : ScreenAction()
