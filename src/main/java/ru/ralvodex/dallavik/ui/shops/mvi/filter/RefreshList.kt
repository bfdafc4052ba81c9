/*
 * Action with no data, which ActionsReducer sends to processRefreshList.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

object RefreshList : ScreenAction()
