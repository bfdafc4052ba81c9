/*
 * Contract for reconciling a stored and a network purchase list, each delivered as a Single, into
 * one DiffData.
 */
package ru.ralvodex.dallavik.repository.purchases

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

interface PurchaseSynchronizedStrategy {

    fun calcSyncDiff(
        persistenceData: Single<FuturePurchaseList>,
        netData: Single<FuturePurchaseList>
    ): Single<DiffData>
}
