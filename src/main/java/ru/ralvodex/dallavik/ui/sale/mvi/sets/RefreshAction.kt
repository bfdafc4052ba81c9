/*
 * Singleton action with no data, forwarded by ActionsReducer to processRefreshAction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

object RefreshAction : ScreenAction()
