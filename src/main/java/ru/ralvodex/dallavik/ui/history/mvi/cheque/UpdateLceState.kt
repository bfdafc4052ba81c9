/*
 * Screen action that wraps an LceStateGeneric of Cheque and String; data class equality compares
 * that wrapped state.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.Cheque

data class UpdateLceState(
    val lceState: LceStateGeneric<Cheque, String>
) : ScreenAction()
