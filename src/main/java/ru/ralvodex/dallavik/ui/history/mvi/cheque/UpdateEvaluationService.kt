/*
 * Screen action that wraps an LceStateGeneric with Int and String type arguments.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateEvaluationService(
    val state: LceStateGeneric<Int, String>
) : ScreenAction()
