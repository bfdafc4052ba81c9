package ru.ralvodex.dallavik.repository.purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

/**
 * This marks a failed network fetch. calcSyncDiff detects it by equality.
 */
internal val EMPTY_PURCHASE_LIST = FuturePurchaseList("-1")

// A missing update time counts as the earliest; equal times count as before.
internal fun FuturePurshase.isBefore(other: FuturePurshase): Boolean {
    if (updated == other.updated) return true
    val time = other.updated ?: return false
    return updated?.isBefore(time) ?: true
}
