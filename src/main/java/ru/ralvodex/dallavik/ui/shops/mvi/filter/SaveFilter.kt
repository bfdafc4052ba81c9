/*
 * Action with no data, which ActionsReducer sends to processSaveFilter.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

object SaveFilter : ScreenAction()
