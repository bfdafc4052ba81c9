package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import models.shoppingcart.ShippingStoreAddressNM
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopNM
import ru.ralvodex.dallavik.data.network.deliveryshop.LocationNM
import ru.ralvodex.dallavik.data.network.deliveryshop.TimeRangeNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingStoreAddressDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingStoreDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Location
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingStoreAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.TimeRange

fun ShippingStoreAddressNM.toDomainModel() = ShippingStoreAddress(city, street, house)

fun ShippingStoreAddress.toDB() = ShippingStoreAddressDB(city, street, house)

fun ShippingStoreAddressDB.toDomainModel() = ShippingStoreAddress(city, street, house)

fun DeliveryShopNM.toDomainModel() = DeliveryShop(
    id = id,
    name = name,
    address = address.toDomainModel(),
    phone = phone,
    location = location.toDomainModel(),
    openingHours = openingHours?.toDomainModel(),
    description = description,
    iconUrl = iconUrl
)

fun ShippingStoreDB.toDomainModel() = DeliveryShop(
    id = id,
    name = name,
    address = address.toDomainModel(),
    phone = phone,
    location = Location(latitude = latitude, longitude = longitude),
    openingHours = toTimeRange(),
    description = description,
    iconUrl = iconUrl
)

fun DeliveryShop.toDB() = ShippingStoreDB(
    id = id,
    name = name,
    address = address.toDB(),
    phone = phone,
    latitude = location.latitude,
    longitude = location.longitude,
    openingTime = openingHours?.start,
    closeTime = openingHours?.end,
    description = description,
    iconUrl = iconUrl
)

fun TimeRangeNM.toDomainModel() = TimeRange(start, end)

fun LocationNM.toDomainModel() = Location(latitude, longitude)

/**
 * Returns a range only when both times are stored, so a row with just one of them has no opening
 * hours.
 */
fun ShippingStoreDB.toTimeRange(): TimeRange? {
    val openingTime = openingTime ?: return null
    val closeTime = closeTime ?: return null
    return TimeRange(openingTime, closeTime)
}
