/*
 * A data-class screen action holding an LceStateGeneric of Cheque or Throwable, with equality
 * based on that state.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.Cheque

data class UpdateList(val state: LceStateGeneric<Cheque, Throwable>): ScreenAction()
