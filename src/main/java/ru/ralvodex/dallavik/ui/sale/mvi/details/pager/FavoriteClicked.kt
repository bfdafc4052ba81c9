/*
 * Action carrying the promotion item whose favourite control was clicked.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class FavoriteClicked(val sale: PromotionItem) : ScreenAction()
