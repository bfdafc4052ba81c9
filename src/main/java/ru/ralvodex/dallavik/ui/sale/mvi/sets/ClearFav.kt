/*
 * Singleton action with no data, forwarded by ActionsReducer to processClearFav.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

object ClearFav : ScreenAction()
