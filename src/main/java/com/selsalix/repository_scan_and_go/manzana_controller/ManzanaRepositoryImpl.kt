package com.selsalix.repository_scan_and_go.manzana_controller

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerRepository

import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.dallavik.data.network.api.ScanGoApi
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaBalance
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel

class ManzanaRepositoryImpl @Inject constructor(
    private val api: ScanGoApi
) : ManzanaControllerRepository {

    override fun getCard(bucketId: String): Single<FriendCard> {
        return api.getCards(bucketId)
            .map { it.toDomainModel() }
    }

    override fun sendRequestToGetBalance(
        cardNum: String,
        bucketId: String
    ): Single<ManzanaBalance> {
        return api.getBalance(cardNum, bucketId).map {
            it.toDomainModel()
        }
    }

    /**
     * bucketId is a Long here, unlike the String ids in the other two methods. payByBonus and
     * couponNums may be null and are forwarded as given.
     */
    override fun sendRequestToSetSoldPriceForBucket(
        bucketId: Long,
        cardNum: String,
        payByBonus: Double?,
        couponNums: List<String>?
    ): Single<ManzanaRes> {
        return api.setSoldPriceForBucket(bucketId, cardNum, payByBonus, couponNums)
            .map {
                it.toDomainModel()
            }
    }
}
