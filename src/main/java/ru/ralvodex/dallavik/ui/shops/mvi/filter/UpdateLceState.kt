/*
 * Carries the partner loading status from ShopsModel, with a raw Throwable error.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val lceState: LceStateGeneric<Unit, Throwable>) : ScreenAction()
