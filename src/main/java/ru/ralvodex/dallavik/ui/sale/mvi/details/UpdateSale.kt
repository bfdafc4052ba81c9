/*
 * Action carrying a PromotionItem that cannot be null here, although ViewState.sale may be.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class UpdateSale(val sale: PromotionItem) : ScreenAction()
