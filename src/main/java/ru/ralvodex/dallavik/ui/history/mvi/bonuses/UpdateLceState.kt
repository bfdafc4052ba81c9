/*
 * Screen action carrying an LCE state of the same type as ViewState.lceState.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val lceState: LceStateGeneric<Unit, String>) : ScreenAction()
