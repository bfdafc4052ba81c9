/*
 * Holds a coupon info response as two strings, an image and a text.
 */
package ru.ralvodex.dallavik.data.network.models.tickets

data class MiddlewareCouponInfoResponseNM(
    val image: String,
    val text: String
)
