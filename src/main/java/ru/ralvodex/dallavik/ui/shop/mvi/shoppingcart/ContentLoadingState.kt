/*
 * Action wrapping one LceStateGeneric value parameterized with Unit and String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ContentLoadingState(val state: LceStateGeneric<Unit, String>) : Action()
