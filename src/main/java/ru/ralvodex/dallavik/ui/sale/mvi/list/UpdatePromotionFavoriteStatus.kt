/*
 * Screen action that wraps the load state of a promotion's favorite status, with a Throwable as
 * the error type.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus

data class UpdatePromotionFavoriteStatus(
    val state: LceStateGeneric<PromotionFavoriteStatus, Throwable>
) : ScreenAction()
