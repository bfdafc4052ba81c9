/*
 * Action carrying a category list; equality compares the lists' elements.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory

data class UpdateCategories(val categories: List<PromotionCategory>) : ScreenAction()
