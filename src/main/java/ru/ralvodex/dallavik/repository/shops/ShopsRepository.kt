/*
 * Declares read access to a shop list, its partners and single shops, with skipCache asking for
 * fresh data, plus a slot for one last-known location.
 */
package ru.ralvodex.dallavik.repository.shops

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.shops.Shop

interface ShopsRepository {
    fun getAllPartners(skipCache: Boolean = false): Single<Set<Shop.Partner>>
    fun getAllShops(skipCache: Boolean = false): Single<List<Shop>>
    fun getShopById(id: String): Single<Shop>
    fun getShopsByPartners(partners: Set<Shop.Partner>?, skipCache: Boolean = false): Single<List<Shop>>
    fun cacheLocation(location: GeoPoint)
    fun getCachedLocation(): GeoPoint?
}
