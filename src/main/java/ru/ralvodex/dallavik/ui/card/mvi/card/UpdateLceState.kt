/*
 * Action wrapping an LceStateGeneric with a Unit payload and String errors.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(
    val lce: LceStateGeneric<Unit, String>,
) : ScreenAction()
