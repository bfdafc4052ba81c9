/*
 * Data-free singleton screen action for a click on barcode search.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object BarcodeSearchClicked : ScreenAction()
