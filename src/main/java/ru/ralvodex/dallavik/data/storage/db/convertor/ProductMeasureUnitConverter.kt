/*
 * Lets Room keep a ProductMeasureUnitDB in a single text column as JSON. One Moshi adapter, with
 * BigDecimalAdapter registered for decimal fields, handles both directions. A null value or column
 * passes through as null without reaching the adapter.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ru.ralvodex.dallavik.data.storage.db.adapter.BigDecimalAdapter
import ru.ralvodex.dallavik.data.storage.db.shop.model.product.unit.ProductMeasureUnitDB

class ProductMeasureUnitConverter {

    /**
     * The adapter is built on first use and then reused by both converters on this instance. This
     * keeps Moshi's reflection setup off the path until a conversion actually happens.
     */
    private val adapter: JsonAdapter<ProductMeasureUnitDB?> by lazy {
        Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ProductMeasureUnitDB::class.java)
    }

    @TypeConverter
    fun productMeasureUnitToString(value: ProductMeasureUnitDB?): String? {
        return value?.let { adapter.toJson(it) }
    }

    @TypeConverter
    fun stringToProductMeasureUnit(value: String?): ProductMeasureUnitDB? {
        return value?.let { adapter.fromJson(it) }
    }
}
