/*
 * Maps a domain Shop into ShopUM and computes distance from an optional location; withDistanceTo
 * recomputes only the distance on an existing model.
 */
package com.selsalix.ui_price_checker

import com.selsalix.domain_price_checker.shop_select.Shop
import com.selsalix.ui_price_checker.shop_select.ShopUM
import com.selsalix.ui_price_checker.shop_select.distanceTo
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

/**
 * distanceTo is called without a safe call, so it accepts a null location receiver.
 */
fun Shop.toUiModel(location: GeoPoint? = null) = ShopUM(
    id,
    name,
    address,
    location.distanceTo(latitude, longitude),
    latitude,
    longitude,
    openingTime,
    closingTime,
    cityName
)

/**
 * copy keeps every other field, so only distance changes.
 */
fun ShopUM.withDistanceTo(location: GeoPoint) = copy(
    distance = location.distanceTo(latitude, longitude)
)
