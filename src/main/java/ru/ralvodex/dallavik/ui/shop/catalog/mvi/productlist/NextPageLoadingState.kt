/*
 * Screen action that carries an LceStateGeneric of Unit and String for the next page load.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class NextPageLoadingState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
