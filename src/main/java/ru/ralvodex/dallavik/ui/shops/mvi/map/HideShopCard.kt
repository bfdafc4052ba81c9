/*
 * Singleton map action with no fields, dispatched to processHideShopCard.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object HideShopCard : ScreenAction()
