/*
 * Action carrying a coupon String as given; no checks are applied here.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

data class CouponAddIntent(val coupon: String) : Action()
