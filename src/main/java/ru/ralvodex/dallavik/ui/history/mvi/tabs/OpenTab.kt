/*
 * Screen action that selects the tab at the given index.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs

data class OpenTab(
    val tabIndex: Int
) : ScreenAction()
