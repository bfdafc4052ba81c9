package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab

/**
 * The guest tab that a tab switch asked for elsewhere in the app (TabChangeModel) opens: the
 * profile opens help, and any tab without a guest case of its own opens the login tab.
 */
fun Tabs.toUnauthorizedTab(): UnauthorizedTab = when (this) {
    Tabs.PROFILE -> UnauthorizedTab.HELP
    Tabs.MAP -> UnauthorizedTab.MAP
    Tabs.LOGIN -> UnauthorizedTab.LOGIN
    Tabs.SALES -> UnauthorizedTab.SALES
    else -> UnauthorizedTab.LOGIN
}
