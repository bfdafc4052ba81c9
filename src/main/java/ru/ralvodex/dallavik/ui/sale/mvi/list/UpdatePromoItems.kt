/*
 * Screen action that wraps a load state for a list of promotion items, with a Throwable as the
 * error type.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem

data class UpdatePromoItems(val state: LceStateGeneric<List<PromotionItem>, Throwable>) : ScreenAction()
