/*
 * Singleton Action with no payload, so every dispatch is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

object CouponChangeIntent : Action()
