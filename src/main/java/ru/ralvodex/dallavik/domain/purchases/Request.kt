/*
 * Defines the closed set of requests for the purchase-list domain, each case carrying only the
 * values its operation needs. Because Request is sealed, a when over it can cover every case
 * without an else branch.
 */
package ru.ralvodex.dallavik.domain.purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo

sealed class Request {
    data class FetchPurchaseList(val cacheOnly: Boolean): Request()
    /**
     * Data-class cases compare by field values. Plain classes like this one compare by identity,
     * so two equal-looking requests stay distinct.
     */
    class UpdatePuchaseList(val list: FuturePurchaseList): Request()

    class AddPurchase(val name: String, val saleInfo: FuturePurchaseSaleInfo?, val saveImmediate: Boolean): Request()
    class RemovePurchaseFromSale(val saleId: Int, val saveImmediate: Boolean): Request()
    class RemovePurchase(val id: String) : Request()
    class ExchangePurchase(val idA: String, val idB: String) : Request()
    class SetPuchased(val id: String, val purchase: Boolean) : Request()
    class SetVisible(val id: String, val visible: Boolean) : Request()
    object ClearHidden: Request()

    data class FetchTemplates(val value: String) : Request()
    class SetListName(val name: String) : Request()

    object Save : Request()
    object HidePurchased : Request()

    data class ChangeName(val id: String, val newName: String) : Request()
}
