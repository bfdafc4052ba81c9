/*
 * Singleton Action with no fields, compared by identity like any object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

object ClearShoppingCartAccept : Action()
