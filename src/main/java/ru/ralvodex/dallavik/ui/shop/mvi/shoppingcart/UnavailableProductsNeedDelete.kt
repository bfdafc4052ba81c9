/*
 * A singleton Action with no payload; equality is the identity of that one object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

object UnavailableProductsNeedDelete : Action()
