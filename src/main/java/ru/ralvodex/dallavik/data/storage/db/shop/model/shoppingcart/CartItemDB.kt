/*
 * Describes how one shopping-cart line is stored as a row of the Room table cart_item, with its
 * price fields flattened into that same row.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.ProductPriceDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit.ProductMeasureUnitDB

/**
 * item_id is supplied by the caller rather than generated, so each new row needs a unique id
 * chosen elsewhere. shopping_cart_creator_id defaults to 1 both in Kotlin and in the table schema.
 * Price columns are named price_ plus the column name. BigDecimal quantity and cartProductUnit are
 * not Room-native types, so storing them needs registered type converters.
 */
@Entity(tableName = "cart_item")
data class CartItemDB(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "item_id")
        val itemId: Int,
        @ColumnInfo(name = "shopping_cart_creator_id", defaultValue = "1")
        val shoppingCartCreatorId: Int = 1,
        @ColumnInfo(name = "product_id")
        val productId: Int,
        @ColumnInfo(name = "name")
        val name: String,
        @ColumnInfo(name = "cart_product_unit")
        val cartProductUnit: ProductMeasureUnitDB,
        @ColumnInfo(name = "image")
        val image: String?,
        @ColumnInfo(name = "quantity")
        val quantity: BigDecimal,
        @Embedded(prefix = "price_")
        val price: ProductPriceDB,
        @ColumnInfo(name = "isAvailable")
        val isAvailable: Boolean,
        @ColumnInfo(name = "is_alcohol")
        val isAlcohol: Boolean
)
