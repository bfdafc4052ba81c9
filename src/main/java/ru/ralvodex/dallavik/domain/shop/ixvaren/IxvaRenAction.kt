package ru.ralvodex.dallavik.domain.shop.ixvaren

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed class IxvaRenAction {
    data class SearchAddressSaveState(val lceState: LceStateGeneric<Boolean, Throwable>) : IxvaRenAction()
    data class IxvaRenUpdated(val addressSuggestsDetails: LceStateGeneric<IxvaRen, Throwable>) : IxvaRenAction()
}
