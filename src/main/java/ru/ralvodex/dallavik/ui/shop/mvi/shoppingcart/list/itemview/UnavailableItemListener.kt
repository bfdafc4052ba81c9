/*
 * Callbacks for an unavailable cart row: the swipe menu was opened or closed, or delete was
 * tapped.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

interface UnavailableItemListener {
    fun onSwipeMenuVisible(isVisible: Boolean)

    fun onDeleteClick()
}
