/*
 * Action holding an LceStateGeneric of Unit and String, with no value payload.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class LoadingState(val state: LceStateGeneric<Unit, String>) : Action()
