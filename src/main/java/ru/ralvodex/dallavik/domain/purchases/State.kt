/*
 * Holds the purchase-list state as an immutable data class. Every field defaults to null, so
 * State() starts empty and copy() changes single fields.
 */
package ru.ralvodex.dallavik.domain.purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

data class State(

    val list: LceStateGeneric<FuturePurchaseList, Throwable>? = null,

    val templates: LceStateGeneric<List<FuturePurshase>, Throwable>? = null,

    val bannerWasShown: Boolean? = null
)
