/*
 * Maps domain shops to ShopUM screen models, copying fields one to one. Distance is computed from
 * the given location and stays null without a location or coordinates.
 */
package ru.ralvodex.dallavik.ui.shops.mvi

import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

fun List<Shop>.toUiModel(location: GeoPoint? = null): List<ShopUM> = map { shop -> shop.toUiModel(location) }

/**
 * Recomputes only the distance field and keeps every other field.
 */
fun ShopUM.withDistanceTo(location: GeoPoint): ShopUM = copy(distance = location.distanceTo(latitude, longitude))

fun Shop.toUiModel(location: GeoPoint? = null): ShopUM = ShopUM(id = id,
        name = name,
        partner = partner,
        description = description,
        address = address,
        phone = phone,
        distance = location.distanceTo(latitude, longitude),
        latitude = latitude,
        longitude = longitude,
        daySchedule = daySchedule,
        weekSchedule = weekSchedule,
        cityName = cityName,
        iconUrl = iconUrl)
