/*
 * Couples a coupon request's String-or-Throwable state with its operation.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class CouponState(
    val state: LceStateGeneric<String, Throwable>,
    val operation: CouponOperation
)
