/*
 * Action carrying a PromotionCollection, declared as a ScreenAction subclass.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection

data class UpdateCollection(val collection: PromotionCollection): ScreenAction()
