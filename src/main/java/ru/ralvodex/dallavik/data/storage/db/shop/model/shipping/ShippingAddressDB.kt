/*
 * Room columns for a delivery address: optional city, street, house, flat, entrance, floor and
 * short_address, plus a required full_address. Only fullAddress is non-null, so it is the one
 * address value every row has.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shipping

import androidx.room.ColumnInfo

data class ShippingAddressDB(
        @ColumnInfo(name = "city")
        val city: String?,
        @ColumnInfo(name = "street")
        val street: String?,
        @ColumnInfo(name = "house")
        val house: String?,
        @ColumnInfo(name = "flat")
        val flat: String?,
        @ColumnInfo(name = "entrance")
        val entrance: String?,
        @ColumnInfo(name = "floor")
        val floor: String?,
        @ColumnInfo(name = "full_address")
        val fullAddress: String,
        @ColumnInfo(name = "short_address")
        val shortAddress: String?
)
