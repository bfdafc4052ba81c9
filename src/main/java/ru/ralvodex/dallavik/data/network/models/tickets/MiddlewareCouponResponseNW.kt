/*
 * Holds a coupon response whose only field is a capitalised Status string.
 */
package ru.ralvodex.dallavik.data.network.models.tickets

data class MiddlewareCouponResponseNW(
    val Status: String
)
