/*
 * Holds the address suggestion result, null before any search, and the save result, false until
 * saved.
 */
package ru.ralvodex.dallavik.domain.shop.ixvaren

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

data class AddressSuggestState(
  val addressSuggests: LceStateGeneric<AddressSuggest, Throwable>? = null,
  val searchedAddressSaveState: LceStateGeneric<Boolean, Throwable> = LceStateGeneric.Content(false)
)
