/*
 * Immutable pair of an image string and a text string for coupon info.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

data class CouponInfoModel(
    val image: String,
    val text: String
)
