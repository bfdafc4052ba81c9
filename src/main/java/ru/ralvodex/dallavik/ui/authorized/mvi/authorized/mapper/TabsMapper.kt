package ru.ralvodex.dallavik.ui.authorized.mvi.authorized.mapper

import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab

/**
 * The signed-in tab that a tab switch asked for elsewhere in the app (TabChangeModel) opens. Any
 * tab without a signed-in case of its own (the map, purchases, login) opens the card tab.
 */
fun Tabs.toAuthorizedTab(): AuthorizedTab = when (this) {
    Tabs.RALTALIX -> AuthorizedTab.RALTALIX
    Tabs.SALES -> AuthorizedTab.SALES
    Tabs.COUPONS -> AuthorizedTab.COUPONS
    Tabs.CARD -> AuthorizedTab.CARD
    Tabs.SHOPS -> AuthorizedTab.SHOPS
    Tabs.DELIVERY -> AuthorizedTab.DELIVERY
    Tabs.PROFILE -> AuthorizedTab.PROFILE
    Tabs.STORIES -> AuthorizedTab.STORIES
    else -> AuthorizedTab.CARD
}
