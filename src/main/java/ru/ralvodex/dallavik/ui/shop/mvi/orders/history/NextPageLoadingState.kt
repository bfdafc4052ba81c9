/*
 * Action carrying an LceStateGeneric of Unit and String for the next page load.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class NextPageLoadingState(val state: LceStateGeneric<Unit, String>) : Action()
