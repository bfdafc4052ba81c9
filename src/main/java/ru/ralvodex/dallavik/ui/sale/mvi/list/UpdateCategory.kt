/*
 * Screen action that carries the newly chosen promotion category as its only value.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory

data class UpdateCategory(val newCategory: PromotionCategory) : ScreenAction()
