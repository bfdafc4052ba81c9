/*
 * A screen action that carries the new load state of the address suggestions, as an
 * LceStateGeneric of AddressSuggest and String.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

data class AddressSuggestUpdatedState(val suggests: LceStateGeneric<AddressSuggest, String>) : ScreenAction()
