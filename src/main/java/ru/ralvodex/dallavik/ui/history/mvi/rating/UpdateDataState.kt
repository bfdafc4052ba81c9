/*
 * An action carrying an LceStateGeneric with Unit content and a Throwable error.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateDataState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
