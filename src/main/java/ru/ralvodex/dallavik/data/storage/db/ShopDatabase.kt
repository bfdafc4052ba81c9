/*
 * Declares the Room database that holds the catalog and shopping cart tables and exposes one DAO
 * for each area. Room generates the concrete class, and ShopDatabaseProvider builds it under its
 * own file name. The converters listed below let date, time, decimal and the other custom entity
 * fields be stored as column values and read back.
 */
package ru.ralvodex.dallavik.data.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.ralvodex.dallavik.data.storage.db.convertor.BigDecimalTypeConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.DictionaryConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.LocalDateConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.LocalDateTimeConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.LocalTimeConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.ProductMeasureUnitConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.ShippingMethodTypeConverter
import ru.ralvodex.dallavik.data.storage.db.shop.dao.CatalogDao
import ru.ralvodex.dallavik.data.storage.db.shop.dao.ShoppingCartDao
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.CatalogDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.catalog.SimpleCategoryItemDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.CartItemDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartDB

/**
 * Version 20 must be raised whenever a listed entity's schema changes. Because exportSchema is
 * false, no schema file is written. Since the provider registers no migrations, an upgrade wipes
 * the old tables.
 */
@Database(
    entities = [
        CatalogDB::class,
        SimpleCategoryItemDB::class,
        ShoppingCartDB::class,
        CartItemDB::class
    ],
    version = 20,
    exportSchema = false
)
/**
 * These converters apply to every entity and DAO of this database. A field whose type none of them
 * handles fails Room's compile-time checks.
 */
@TypeConverters(
    LocalDateTimeConverter::class,
    LocalDateConverter::class,
    LocalTimeConverter::class,
    BigDecimalTypeConverter::class,
    ShippingMethodTypeConverter::class,
    DictionaryConverter::class,
    ProductMeasureUnitConverter::class
)
abstract class ShopDatabase : RoomDatabase() {
    /**
     * Room implements both accessors in the generated subclass, and callers reach the tables only
     * through these DAOs.
     */
    abstract val catalogDao: CatalogDao
    abstract val shoppingCartDao: ShoppingCartDao
}
