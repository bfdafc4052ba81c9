/*
 * Carries an LceStateGeneric with Unit content and a Throwable as its error type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ServiceAvailableState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
