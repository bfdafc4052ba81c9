package ru.ralvodex.dallavik.ui.sale.mvi.list

/**
 * Data-free object, separate from FavoriteAction, routed to processFavouriteClicked.
 */
object FavouriteClicked : ScreenAction()
