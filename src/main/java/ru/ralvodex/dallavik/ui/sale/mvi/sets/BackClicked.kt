/*
 * Singleton action with no data, forwarded by ActionsReducer to processBackClicked.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

object BackClicked : ScreenAction()
