/*
 * An Action subclass that carries one needSync flag.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

data class SyncProducts(val needSync: Boolean): Action()
