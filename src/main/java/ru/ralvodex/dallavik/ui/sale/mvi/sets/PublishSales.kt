/*
 * Action wrapping the sales as an LceStateGeneric, which ActionsReducer passes to
 * processPublishSales.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sales

data class PublishSales(
    val sales: LceStateGeneric<Sales, String>
) : ScreenAction()
