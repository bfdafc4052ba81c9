/*
 * Scanner loyalty action that wraps an LceStateGeneric parameterised with Unit and Throwable.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
