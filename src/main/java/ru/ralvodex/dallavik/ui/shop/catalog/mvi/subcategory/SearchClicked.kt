/*
 * Payload-free ScreenAction singleton for a click on search.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object SearchClicked: ScreenAction()
