/*
 * A singleton Action with no payload, so every use is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

object UnavailableProductsDismissed: Action()
