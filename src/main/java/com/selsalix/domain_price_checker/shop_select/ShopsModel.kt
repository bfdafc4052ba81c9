/*
 * Declares the shop-selection model: callers request shops and toggle location updates, then
 * observe shops as loading, content or error states plus the user's location.
 */
package com.selsalix.domain_price_checker.shop_select

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

interface ShopsModel {
    val shops: Observable<LceStateGeneric<List<Shop>, Throwable>>
    val userLocation: Observable<GeoPoint>
    fun requestShops(isPriceChecker: Boolean)
    fun startLocationUpdates()
    fun stopLocationUpdates()
    fun selectShop(id: String)
}
