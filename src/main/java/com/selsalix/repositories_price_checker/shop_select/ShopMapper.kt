package com.selsalix.repositories_price_checker.shop_select

import com.selsalix.domain_price_checker.shop_select.Shop
import models.sag.SAGShopNM

/**
 * The numeric shop id becomes text; the coordinates and hours are copied as they are.
 */
internal fun SAGShopNM.toDomain(): Shop = Shop(
    id = id.toString(),
    name = name,
    address = address,
    latitude = lat,
    longitude = lon,
    openingTime = openingTime,
    closingTime = closingTime,
    cityName = city,
    enabled = enabled
)
