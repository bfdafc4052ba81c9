/*
 * Payload-free singleton Action raised when the share control is clicked.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

object ShareClicked : Action()
