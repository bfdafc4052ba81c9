package ru.ralvodex.dallavik.ui.sale.mvi.list

/**
 * Singleton action without data, handed to processRefreshSales by ActionsReducer.
 */
object RefreshSales : ScreenAction()
