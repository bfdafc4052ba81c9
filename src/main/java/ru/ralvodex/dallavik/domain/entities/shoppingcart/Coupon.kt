/*
 * Wraps a coupon code string in its own data type.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class Coupon(
    val code: String
)
