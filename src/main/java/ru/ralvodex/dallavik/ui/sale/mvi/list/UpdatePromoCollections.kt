/*
 * Screen action that carries a list of promotion collections as a single value.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection

data class UpdatePromoCollections(val collections: List<PromotionCollection>) : ScreenAction()
