/*
 * Payload-free ScreenAction singleton used to clear a news error.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object NewsErrorClear : ScreenAction()
