/*
 * An action compared by value that holds only an Int promo id, which copy() can replace.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

data class OpenPromo(val promoId: Int) : ScreenAction()
