/*
 * Action carrying one PromotionItem, which ActionsReducer passes to processFavourite.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class Favourite(
    val promotion: PromotionItem
) : ScreenAction()
