/*
 * Domain contract where callers start fetches of a card, its balance and a bucket's sold price,
 * then read each result from the matching stream as an LceStateGeneric holding either the entity
 * or a Throwable.
 */
package com.selsalix.domain_scan_and_go.manzana_controller

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes

interface ManzanaControllerModel {
    val cardBalance : Observable<LceStateGeneric<ManzanaBalance, Throwable>>
    val cardNumber : Observable<LceStateGeneric<FriendCard, Throwable>>
    val soldPriceForBucket : Observable<LceStateGeneric<ManzanaRes, Throwable>>

    /**
     * payByBonus and couponNums default to null, so callers may leave them out.
     */
    fun fetchSoldPriceForBucket(
        bucketId: Long,
        cardNum: String,
        payByBonus: Double? = null,
        couponNums: List<String>? = null
    )

    fun fetchCardBalance(cardNum: String, bucketId: String)
    fun fetchCardNumber(bucketId: String)
}
