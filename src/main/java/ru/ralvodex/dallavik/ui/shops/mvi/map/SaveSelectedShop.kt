/*
 * Singleton ScreenAction with no payload, so equality here is identity.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object SaveSelectedShop : ScreenAction()
