/*
 * Room database holding only the dynamic_text table, at schema version 1 with no exported schema,
 * using the Converters class for column types.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import db.Converters
import ru.ralvodex.dallavik.data.storage.db.kd_pay.dao.DynamicTextDao
import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb

@Database(
    entities = [
        DynamicTextsDb::class
    ],
    exportSchema = false,
    version = 1
)

@TypeConverters(Converters::class)
abstract class DynamicTextDatabase : RoomDatabase() {
    /**
     * Room generates the implementation of this accessor.
     */
    abstract val dynamicTextDao: DynamicTextDao
}
