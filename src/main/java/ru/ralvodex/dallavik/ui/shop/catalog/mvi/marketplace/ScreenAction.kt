/*
 * Lists the actions the marketplace screen handles: data-free singleton intents (back, refresh,
 * GOToServiceUnavailable), a service choice with its onboarding flag, a load state, and a loaded
 * MarketPlace.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace

sealed class ScreenAction {
    object BackPressed: ScreenAction()
    object Refresh: ScreenAction()
    data class ServiceSelected(val serviceIdName: String, val isGoOnboardingShown: Boolean): ScreenAction()
    data class CatalogState(val state : LceStateGeneric<Unit, String>): ScreenAction()
    data class Services(val marketplace: MarketPlace): ScreenAction()

    object GOToServiceUnavailable : ScreenAction()
}
