/*
 * The inputs the gallery presenter reduces are a back press and each load, content or error state
 * of the weekly catalog.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog

sealed class ScreenAction {
    object OnBackPressed: ScreenAction()
    data class WeeklyCatalogState(val state: LceStateGeneric<WeeklyCatalog, Throwable>): ScreenAction()
}
