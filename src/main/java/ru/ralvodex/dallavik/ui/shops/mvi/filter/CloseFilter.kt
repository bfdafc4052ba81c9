/*
 * Action with no data, which ActionsReducer routes to processCloseFilter.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

object CloseFilter : ScreenAction()
