/*
 * ScreenAction holding saveState, an LceStateGeneric typed by Unit and String, compared by value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateProfileState(
  val saveState: LceStateGeneric<Unit, String>
) : ScreenAction()
