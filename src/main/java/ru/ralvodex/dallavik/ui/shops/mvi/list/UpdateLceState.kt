/*
 * List-screen action carrying a new LceStateGeneric with Unit and String type arguments.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(
  val lceState: LceStateGeneric<Unit, String>
): ScreenAction()
