/*
 * Contract for the purchase list domain model. Command methods return nothing and only queue work,
 * and results surface through the two observable load-state streams, so callers subscribe to
 * puchaseListState and templates to see outcomes.
 */
package ru.ralvodex.dallavik.domain.purchases

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

interface PurchasesModel {
    fun fetchPurchaseList(cacheOnly: Boolean = false)
    fun clearHidden()
    fun updatePurchaseList(list: FuturePurchaseList)
    /**
     * saveImmediate is forwarded to the save step that runs after the repository update.
     */
    fun addPurchase(name: String, saleInfo: FuturePurchaseSaleInfo?, saveImmediate: Boolean = false)
    fun removePurchaseFromSale(saleId: Int, saveImmediate: Boolean = false)
    fun removePurchase(id: String)
    fun exchangePurchases(idA: String, idB: String)
    fun setPurchased(id: String, purchased: Boolean)
    fun setVisible(id: String, visible: Boolean)
    fun setListName(name: String)
    fun save()
    fun hidePurchased()
    fun changeName(id: String, newName: String)
    /**
     * Results arrive on templates, not as a return value.
     */
    fun fetchTemplates(value: String)
    val puchaseListState: Observable<LceStateGeneric<FuturePurchaseList, Throwable>>
    val templates: Observable<LceStateGeneric<List<FuturePurshase>, Throwable>>
}
