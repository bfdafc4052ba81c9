/*
 * Pager screen action that carries a Sales load result wrapped in LceStateGeneric, which pairs
 * Sales with a Throwable error.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sales

data class UpdateSales(
  val sales: LceStateGeneric<Sales, Throwable>
) : ScreenAction()
