package ru.ralvodex.dallavik.data.storage.db.shop.model.shipping

import androidx.room.ColumnInfo

/**
 * Short store address: city, street and house only, each may be missing.
 */
data class ShippingStoreAddressDB(
    @ColumnInfo(name = "city")
    val city: String?,
    @ColumnInfo(name = "street")
    val street: String?,
    @ColumnInfo(name = "house")
    val house: String?
)
