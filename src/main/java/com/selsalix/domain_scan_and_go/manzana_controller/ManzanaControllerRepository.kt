/*
 * Data-source contract that answers each card, balance and sold-price request with a one-shot
 * Single.
 */
package com.selsalix.domain_scan_and_go.manzana_controller

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes

interface ManzanaControllerRepository {
    fun sendRequestToGetBalance(cardNum: String, bucketId: String): Single<ManzanaBalance>
    /**
     * payByBonus and couponNums are nullable here but have no defaults, so every caller passes
     * them explicitly.
     */
    fun sendRequestToSetSoldPriceForBucket(
        bucketId: Long,
        cardNum: String,
        payByBonus: Double?,
        couponNums: List<String>?
    ): Single<ManzanaRes>
    fun getCard(bucketId: String): Single<FriendCard>
}
