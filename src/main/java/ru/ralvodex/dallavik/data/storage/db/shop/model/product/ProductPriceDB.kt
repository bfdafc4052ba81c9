/*
 * Stores a product's price as Room columns: a required BigDecimal "value" and a nullable
 * "discount".
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.product

import androidx.room.ColumnInfo
import java.math.BigDecimal

data class ProductPriceDB(
        @ColumnInfo(name = "discount")
        val discount: BigDecimal?,
        @ColumnInfo(name = "value")
        val value: BigDecimal
)
