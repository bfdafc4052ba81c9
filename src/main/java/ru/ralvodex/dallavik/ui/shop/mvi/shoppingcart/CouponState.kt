/*
 * Action pairing a String-typed LceStateGeneric with a CouponOperation; data-class equality
 * compares both fields.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation

data class CouponState(
    val lce: LceStateGeneric<String, String>,
    val couponOperation: CouponOperation
) : Action()
