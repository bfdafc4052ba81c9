/*
 * Carries one promotion item, dispatched by the reducer to processFavouriteAction.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class FavouriteAction(val model: PromotionItem) : ScreenAction()
