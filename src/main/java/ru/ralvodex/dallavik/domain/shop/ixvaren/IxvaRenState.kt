package ru.ralvodex.dallavik.domain.shop.ixvaren

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen

/**
 * Suggestions start null and stay hidden; Content(false) means nothing saved yet.
 */
data class IxvaRenState(
  val addressSuggests: LceStateGeneric<IxvaRen, Throwable>? = null,
  val searchedAddressSaveState: LceStateGeneric<Boolean, Throwable> = LceStateGeneric.Content(false)
)
