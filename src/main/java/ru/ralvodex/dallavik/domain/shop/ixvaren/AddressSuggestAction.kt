/*
 * Results of address suggestion work: the save state of a searched address and the updated
 * suggestion details, each wrapped in an LCE state.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

sealed class AddressSuggestAction {
    data class SearchAddressSaveState(val lceState: LceStateGeneric<Boolean, Throwable>) : AddressSuggestAction()
    data class AddressSuggestUpdated(val addressSuggestsDetails: LceStateGeneric<AddressSuggest, Throwable>) : AddressSuggestAction()
}
