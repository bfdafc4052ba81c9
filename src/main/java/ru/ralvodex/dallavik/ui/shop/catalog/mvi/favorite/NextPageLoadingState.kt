/*
 * ScreenAction wrapping an LceStateGeneric with type arguments Unit and String.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class NextPageLoadingState(
    val state: LceStateGeneric<Unit, String>
) : ScreenAction()
