/*
 * Exposes the stored initial-delivery-request flag by passing both calls straight to
 * DeliveryInitialRequestPersistence, with no mapping, caching or threading of its own.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistence

class DeliveryInitialRequestRepositoryImpl @Inject constructor(
    private val persistence: DeliveryInitialRequestPersistence
) : DeliveryInitialRequestRepository {
    override fun getStatusLive(): Observable<Boolean> = persistence.getStatusLive()
    override fun setRequested(): Completable = persistence.setRequested()
}
