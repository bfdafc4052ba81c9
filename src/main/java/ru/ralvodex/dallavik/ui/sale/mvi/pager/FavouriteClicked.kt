/*
 * Singleton action without data, which ActionsReducer routes to processFavouriteClicked.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

object FavouriteClicked : ScreenAction()
