/*
 * Action carrying an LCE state of exactly the same generic type as ViewState.lceState.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(
    val lceState: LceStateGeneric<Unit, String>
) : ScreenAction()
