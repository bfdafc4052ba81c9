/*
 * Maps a configured tab name to an AuthorizedTab.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized.mapper

import ru.ralvodex.dallavik.domain.entities.AuthorizedTab

object ConfigTabMapper {
    /**
     * Matching is exact and case-sensitive; "services" selects PROFILE, and any unlisted name
     * yields NONE.
     */
    fun mapConfigTab(tabName: String) = when (tabName) {
        "purchase_list" -> AuthorizedTab.PURCHASE_LIST
        "card" -> AuthorizedTab.CARD
        "sales" -> AuthorizedTab.SALES
        "shops" -> AuthorizedTab.SHOPS
        "coupons" -> AuthorizedTab.COUPONS
        "services" -> AuthorizedTab.PROFILE
        else -> AuthorizedTab.NONE
    }
}
