/*
 * Wraps a coupon code string in Coupon and copies the code to and from CouponNM unchanged, with no
 * trimming or validation.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import ru.ralvodex.dallavik.data.network.models.shoppingcart.CouponNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon

fun String.toCoupon(): Coupon {
    return Coupon(
        this
    )
}

fun CouponNM.toDomainModel(): Coupon {
    return Coupon(this.code)
}

fun Coupon.toNetworkModel(): CouponNM {
    return CouponNM(this.code)
}
