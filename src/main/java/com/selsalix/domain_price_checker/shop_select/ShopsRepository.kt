/*
 * Declares shop loading as a Single with an optional cache skip, plus a stored location.
 */
package com.selsalix.domain_price_checker.shop_select

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

interface ShopsRepository {

    val cachedLocation: GeoPoint?

    fun getAllShops(skipCache: Boolean = false, isPriceChecker: Boolean): Single<List<Shop>>

    fun cacheLocation(location: GeoPoint)
}
