package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab

/**
 * The guest tab that a tab switch asked for elsewhere in the app (TabChangeModel) opens, or null for
 * tabs that only a signed-in user has (card, profile, ...), which the guest tabs ignore.
 */
fun Tabs.toUnauthorizedTab(): UnauthorizedTab? = when (this) {
    Tabs.LOGIN -> UnauthorizedTab.LOGIN
    Tabs.SALES -> UnauthorizedTab.SALES
    Tabs.MAP, Tabs.SHOPS -> UnauthorizedTab.MAP
    else -> null
}
