/*
 * ScreenAction with no payload; as an object, all references share one instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object SyncProducts : ScreenAction()
