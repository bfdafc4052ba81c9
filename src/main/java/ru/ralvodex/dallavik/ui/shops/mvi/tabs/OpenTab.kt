/*
 * Action carrying a tab index; two instances are equal when their indices match.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

data class OpenTab(val tabIndex: Int) : ScreenAction()
