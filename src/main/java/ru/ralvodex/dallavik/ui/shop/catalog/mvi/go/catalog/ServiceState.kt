/*
 * Carries an LceStateGeneric with Unit content and a String error, unlike the Throwable variant.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ServiceState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
