/*
 * Action subtype carrying a single Int id; equality compares that id.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

data class ChangeProductUntil(val id: Int) : Action()
