/*
 * Sync outcome: lists to apply to storage and server, each optional, beside the current list.
 */
package ru.ralvodex.dallavik.repository.purchases

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

data class DiffData(
    val persistenceDiff: FuturePurchaseList?,
    val netDiff: FuturePurchaseList?,
    val actual: FuturePurchaseList
)
