/*
 * Access to the future-purchase list through RxJava types: loading, optionally from cache only,
 * template lookup by a string value, saving a whole list, and updating one.
 */
package ru.ralvodex.dallavik.repository.purchases

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

interface PurchasesRepository {

    fun getPurchases(cacheOnly: Boolean): Single<FuturePurchaseList>

    fun getTemplates(value: String): Single<List<FuturePurshase>>

    fun save(list: FuturePurchaseList): Completable

    fun updatePurchases(list: FuturePurchaseList): Single<FuturePurchaseList>
}
