/*
 * Screen action that carries a whole list of promotion categories at once.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory

data class UpdatePromoCategories(val categories: List<PromotionCategory>) : ScreenAction()
