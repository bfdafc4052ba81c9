package ru.ralvodex.dallavik.ui.authorized.mvi.authorized.mapper

import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab

/**
 * The signed-in tab that a tab switch asked for elsewhere in the app (TabChangeModel) opens. The
 * map is the shops tab here; LOGIN has no signed-in tab and gives NONE.
 */
fun Tabs.toAuthorizedTab(): AuthorizedTab = when (this) {
    Tabs.SALES -> AuthorizedTab.SALES
    Tabs.CARD -> AuthorizedTab.CARD
    Tabs.SHOPS, Tabs.MAP -> AuthorizedTab.SHOPS
    Tabs.PURCHASES -> AuthorizedTab.PURCHASE_LIST
    Tabs.PROFILE -> AuthorizedTab.PROFILE
    Tabs.COUPONS -> AuthorizedTab.COUPONS
    Tabs.DELIVERY -> AuthorizedTab.DELIVERY
    Tabs.RALTALIX -> AuthorizedTab.RALTALIX
    Tabs.STORIES -> AuthorizedTab.STORIES
    Tabs.LOGIN -> AuthorizedTab.NONE
}
