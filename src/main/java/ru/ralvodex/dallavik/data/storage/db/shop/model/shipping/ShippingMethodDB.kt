package ru.ralvodex.dallavik.data.storage.db.shop.model.shipping

import androidx.room.ColumnInfo
import java.math.BigDecimal
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

/**
 * Embedded in the shopping cart row. The type goes through ShippingMethodTypeConverter, the prices
 * through BigDecimalTypeConverter and the dictionary through DictionaryConverter (as JSON).
 */
data class ShippingMethodDB(
    @ColumnInfo(name = "type")
    val type: ShippingMethodType,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "price")
    val price: BigDecimal,
    @ColumnInfo(name = "available")
    val isAvailable: Boolean,
    @ColumnInfo(name = "assembly_price")
    val assemblyPrice: BigDecimal?,
    @ColumnInfo(name = "dictionary")
    val dictionary: Dictionary?
) {
    /**
     * Key/value texts of the method, stored as one JSON column.
     */
    data class Dictionary(
        val items: List<DictionaryItem>
    )

    data class DictionaryItem(
        val fieldName: String,
        val value: String
    )
}
