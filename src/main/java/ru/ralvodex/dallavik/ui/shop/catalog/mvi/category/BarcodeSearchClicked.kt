/*
 * Singleton action without data, routed by ActionsReducer to processBarcodeSearchClicked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object BarcodeSearchClicked : ScreenAction()
