/*
 * Moshi maps the coupon's single "code" JSON key to this property.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class CouponNM(
    @Json(name = "code")
    val code: String
)
