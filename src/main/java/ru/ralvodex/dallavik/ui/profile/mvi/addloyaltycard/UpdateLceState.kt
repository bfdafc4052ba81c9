package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * A ScreenAction wrapping an LceStateGeneric with Unit and Throwable as its type arguments.
 */
data class UpdateLceState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
