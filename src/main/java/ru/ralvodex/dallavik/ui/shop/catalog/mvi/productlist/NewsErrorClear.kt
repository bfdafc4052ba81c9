/*
 * Payload-free screen action object for clearing the news error.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object NewsErrorClear : ScreenAction()
