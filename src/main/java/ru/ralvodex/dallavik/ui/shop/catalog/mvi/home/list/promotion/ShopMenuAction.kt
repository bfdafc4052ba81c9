/*
 * Lists the four shop menu buttons a click listener can report.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

sealed class ShopMenuAction {
    object HowToBuy : ShopMenuAction()
    object Catalog : ShopMenuAction()
    object OrdersHistory : ShopMenuAction()
    object Favorite : ShopMenuAction()
}
