package ru.ralvodex.dallavik.data.storage.db.shop.model.shipping

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * The pickup store chosen for a cart, embedded in the shopping cart row (prefix delivery_shop_).
 * The location is kept as two plain columns and the opening hours as two time strings.
 */
data class ShippingStoreDB(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "name")
    val name: String,
    @Embedded(prefix = "address_")
    val address: ShippingAddressDB,
    @ColumnInfo(name = "phone")
    val phone: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @ColumnInfo(name = "opening_time")
    val openingTime: String?,
    @ColumnInfo(name = "close_time")
    val closeTime: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "icon_url")
    val iconUrl: String?
)
