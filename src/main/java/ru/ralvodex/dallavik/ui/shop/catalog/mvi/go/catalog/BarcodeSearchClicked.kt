/*
 * Payload-free singleton action that the reducer routes to processBarcodeSearchClicked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object BarcodeSearchClicked : ScreenAction()
