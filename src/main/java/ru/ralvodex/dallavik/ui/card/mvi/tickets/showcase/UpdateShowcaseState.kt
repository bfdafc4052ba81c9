/*
 * Carries an LceStateGeneric typed on Pageable and String as a ScreenAction, one value per action.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class UpdateShowcaseState(
  val state: LceStateGeneric<Pageable, String>
) : ScreenAction()
