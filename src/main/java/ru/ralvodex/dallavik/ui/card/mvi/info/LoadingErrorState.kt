/*
 * Screen action wrapping an LceStateGeneric of Unit and String, with no other data.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class LoadingErrorState(
  val lceState: LceStateGeneric<Unit, String>
): ScreenAction()
