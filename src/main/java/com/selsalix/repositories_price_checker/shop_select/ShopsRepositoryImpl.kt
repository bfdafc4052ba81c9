/*
 * Fetches shops from the API, maps them to domain Shop objects and keeps the last successful list
 * in memory. It also holds the last location given to cacheLocation.
 */
package com.selsalix.repositories_price_checker.shop_select

import com.selsalix.domain_price_checker.shop_select.Shop
import com.selsalix.domain_price_checker.shop_select.ShopsRepository

import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.dallavik.data.network.api.SAGApi
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

class ShopsRepositoryImpl @Inject constructor(
    private val api: SAGApi
) : ShopsRepository {
    @Volatile internal var cachedShops: List<Shop>? = null
    @Volatile override var cachedLocation: GeoPoint? = null
        private set

    override fun cacheLocation(location: GeoPoint) {
        cachedLocation = location
    }

    override fun getAllShops(skipCache: Boolean, isPriceChecker: Boolean): Single<List<Shop>> {
        // Example: the first call, or a call with skipCache true, goes to the network. A later
        // call with skipCache false returns the cached list even if isPriceChecker differs.
        return if (cachedShops == null || skipCache) {
            api.getAllShops(isPriceChecker = isPriceChecker)
                .map<List<Shop>> { s -> s.map { it.toDomain() } }
                .doOnSuccess { s -> cachedShops = s }
        } else {
            Single.just(cachedShops!!)
        }
    }

}
