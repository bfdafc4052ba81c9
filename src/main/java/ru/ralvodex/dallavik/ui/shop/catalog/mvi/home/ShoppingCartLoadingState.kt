/*
 * ScreenAction carrying an LceStateGeneric typed by Unit and String; equality compares it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShoppingCartLoadingState(
  val lce: LceStateGeneric<Unit, String>
) : ScreenAction()
