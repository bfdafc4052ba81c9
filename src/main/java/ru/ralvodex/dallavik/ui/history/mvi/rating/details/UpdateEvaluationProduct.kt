/*
 * A screen action holding an LceStateGeneric of Cheque or Throwable. It is not a data class, so
 * equality is by reference.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.Cheque

class UpdateEvaluationProduct(val state: LceStateGeneric<Cheque, Throwable>) : ScreenAction()
