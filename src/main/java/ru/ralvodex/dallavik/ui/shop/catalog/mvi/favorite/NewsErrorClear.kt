/*
 * Singleton ScreenAction with no payload, named for clearing the news error.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object NewsErrorClear : ScreenAction()
