/*
 * Singleton ScreenAction with no data, so every dispatch is the same object.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object OpenSelectedShopDetails : ScreenAction()
