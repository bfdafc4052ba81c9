/*
 * Callbacks a shopping cart row uses to report swipe menu visibility, value edits, delete,
 * increment, decrement and unit-type switches.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

interface ShoppingCartItemListener {
    fun onSwipeMenuVisible(isVisible: Boolean)
    fun onValueChanged(value: String)
    fun onDeleteClick()
    fun onDecClick()
    fun onIncClick()
    fun onUnitTypeChange(switched: Boolean)
}
