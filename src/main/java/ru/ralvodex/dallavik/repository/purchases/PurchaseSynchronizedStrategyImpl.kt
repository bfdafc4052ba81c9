/*
 * Reconciles the stored purchase list with the network one by zipping both Singles and picking one
 * of three outcomes. A network failure becomes EMPTY_PURCHASE_LIST, while a storage failure still
 * errors the result. When both lists hold data, purchases are merged by id, keeping the
 * later-updated copy, and isUpToDate compares the merge against each side to decide which diffs to
 * fill.
 */
package ru.ralvodex.dallavik.repository.purchases

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import javax.inject.Inject

class PurchaseSynchronizedStrategyImpl @Inject constructor(): PurchaseSynchronizedStrategy {

    override fun calcSyncDiff(
        persistenceData: Single<FuturePurchaseList>,
        netData: Single<FuturePurchaseList>
    ): Single<DiffData> =
        Singles.zip(
            persistenceData,
            netData.onErrorReturn { EMPTY_PURCHASE_LIST }
        ) { persistence: FuturePurchaseList, net: FuturePurchaseList ->
            when {
                // Network failed: the stored list stays current and nothing is written anywhere.
                net == EMPTY_PURCHASE_LIST -> {
                    DiffData(
                        persistenceDiff = null,
                        netDiff = null,
                        actual = persistence
                    )
                }
                // Nothing is stored yet: the network list becomes the current list and is offered
                // as the storage diff.
                persistence.purchases.isEmpty() -> {
                    DiffData(
                        persistenceDiff = net,
                        netDiff = null,
                        actual = net
                    )
                }
                else -> {
                    // Merge both lists by id, keeping the later-updated version of each purchase.
                    val sourceMap = net.purchases.associateBy { it.id }
                    val candidateMap = persistence.purchases.associateBy { it.id }
                    val mergedPurchases = sourceMap.keys.union(candidateMap.keys).map { purchaseId ->
                        val sourcePurchase = sourceMap[purchaseId]
                        val candidatePurchase = candidateMap[purchaseId]
                        when {
                            // A purchase missing from the network list, or a network copy without
                            // an update time, keeps the stored copy.
                            sourcePurchase?.updated == null -> {
                                candidatePurchase!!
                            }
                            candidatePurchase == null -> {
                                sourcePurchase
                            }
                            else -> {
                                // isBefore counts equal times as before, so ties keep the stored
                                // copy; a network copy at 10:00 against a stored one at 10:05 also
                                // keeps the stored copy.
                                if (sourcePurchase.isBefore(candidatePurchase)) {
                                    candidatePurchase
                                } else {
                                    sourcePurchase
                                }
                            }
                        }
                    }
                    // The merged list takes its id and name from the stored list; purchases come
                    // in network order, followed by the stored-only ones.
                    val newPurchase = FuturePurchaseList(
                        id = persistence.id,
                        name = persistence.name,
                        purchases = mergedPurchases.toMutableList()
                    )
                    // Example: a stored copy at 10:00 and a network copy at 11:00; the merge keeps
                    // 11:00, which is later than storage, so persistenceDiff is filled, but it
                    // equals the network time, so netDiff stays null.
                    val isPersistenceUpToDate = isUpToDate(newPurchase, persistence)
                    val isNetUpToDate = isUpToDate(newPurchase, net)
                    DiffData(
                        persistenceDiff = if (isPersistenceUpToDate) newPurchase else null,
                        netDiff = if (isNetUpToDate) newPurchase else null,
                        actual = newPurchase
                    )
                }
            }
        }

    companion object {

        // Checks whether [candidate] holds a later version of every purchase in [source].
        private fun isUpToDate(candidate: FuturePurchaseList, source: FuturePurchaseList): Boolean {
            val candidateMap = candidate.purchases.associateBy { it.id}
            val sourceMap = source.purchases.associateBy { it.id }
            sourceMap.forEach { entry: Map.Entry<String, FuturePurshase> ->
                val (key, value) =entry
                when {
                    // An empty source passes; any source purchase that is absent from the
                    // candidate, or not strictly older than its candidate copy, fails.
                    key !in candidateMap -> {
                        return false
                    }
                    (candidateMap[key] ?: error("Key not found!!!")).isBefore(value) -> {
                        return false
                    }
                }
            }
            return true
        }
    }
}
