/*
 * Screen action to open a tab, with analytics enabled unless false is passed.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import ru.ralvodex.dallavik.domain.entities.AuthorizedTab

data class OpenTab(val tab: AuthorizedTab, val enableAnalytics: Boolean = true) : ScreenAction()
