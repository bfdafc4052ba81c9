/*
 * Declares a stream of location fixes and the calls that start and stop updates.
 */
package com.selsalix.domain_price_checker.shop_select

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

interface LocationRepository {
    val locationLive: Observable<GeoPoint>

    fun startLocationUpdates()

    fun stopLocationUpdates()
}
