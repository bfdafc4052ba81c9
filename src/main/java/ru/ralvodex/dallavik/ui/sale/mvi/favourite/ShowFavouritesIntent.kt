/*
 * ScreenAction carrying a non-null PromotionItem list, unlike ViewState's nullable sales field.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class ShowFavouritesIntent(
    val sales: List<PromotionItem>
) : ScreenAction()
