/*
 * Builds the dynamic text Room database for injection under a fixed file name.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay

import android.content.Context
import androidx.room.Room
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext

class DynamicTextDatabaseProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : Provider<DynamicTextDatabase> {

    /**
     * Each call builds a new instance; main-thread queries are allowed, and a schema version
     * change without a migration wipes stored texts.
     */
    override fun get(): DynamicTextDatabase {
        return Room
            .databaseBuilder(context, DynamicTextDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        const val DATABASE_NAME = "dynamictext.database"
    }
}
