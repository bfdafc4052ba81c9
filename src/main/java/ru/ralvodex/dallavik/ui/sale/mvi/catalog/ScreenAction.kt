/*
 * Lists the inputs the presenter reduces: a catalog load state carrying either content or a
 * Throwable, or a back press.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog

sealed class ScreenAction {
    data class PromotionCatalogState(val state: LceStateGeneric<PromotionCatalog, Throwable>):ScreenAction()
    object OnBackPressed: ScreenAction()
}
