/*
 * Payload-free singleton Action; being an object, it carries no per-dispatch data.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

object CouponDeleteDismissed : Action()
