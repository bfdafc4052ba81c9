/*
 * Payload-free ScreenAction singleton asking the screen to refresh.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object Refresh : ScreenAction()
