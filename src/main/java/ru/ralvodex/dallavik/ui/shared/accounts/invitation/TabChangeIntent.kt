/*
 * Action carrying the index of the tab the screen should switch to.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

data class TabChangeIntent(val newTabIdx: Int) : ScreenAction()
