/*
 * Action carrying a list of promotion items for this screen.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class UpdateSales(val sales: List<PromotionItem>) : ScreenAction()
