/*
 * ScreenAction pairing an Int sale id with an LceStateGeneric typed on PromotionFavoriteStatus and
 * Throwable, compared by value.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus

data class UpdatePromotionFavoriteStatus(
    val saleId: Int,
    val state: LceStateGeneric<PromotionFavoriteStatus, Throwable>
) : ScreenAction()
