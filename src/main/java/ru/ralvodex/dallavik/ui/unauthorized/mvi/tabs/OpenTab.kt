/*
 * Action asking for the given unauthorized tab to be selected.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab

data class OpenTab(
  val selectedTab: UnauthorizedTab
) : ScreenAction()
