package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

/**
 * Wraps one PromotionItem as model; handled by processFavoriteAction, not processFavouriteClicked.
 */
data class FavoriteAction(val model: PromotionItem) : ScreenAction()
