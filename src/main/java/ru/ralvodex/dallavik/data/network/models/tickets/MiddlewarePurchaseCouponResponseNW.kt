/*
 * Holds a coupon purchase response reduced to one Boolean named Status.
 */
package ru.ralvodex.dallavik.data.network.models.tickets

data class MiddlewarePurchaseCouponResponseNW(
    val Status: Boolean
)
