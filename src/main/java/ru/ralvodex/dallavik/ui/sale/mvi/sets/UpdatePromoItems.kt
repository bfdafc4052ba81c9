/*
 * Action wrapping the promotion items' LCE state, with Throwable errors rather than String.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class UpdatePromoItems(val itemsState: LceStateGeneric<List<PromotionItem>, Throwable>): ScreenAction()
