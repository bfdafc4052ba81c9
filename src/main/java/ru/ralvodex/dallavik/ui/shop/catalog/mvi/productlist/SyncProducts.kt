/*
 * Screen action with no data; as an object it has one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object SyncProducts : ScreenAction()
