/*
 * Builds the Room database for AppDatabase from the application context whenever the injector asks
 * for one.
 */
package ru.ralvodex.dallavik.data.storage.db

import android.content.Context
import androidx.room.Room
import db.AppDatabase
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext

class AppDatabaseProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<AppDatabase> {
    /**
     * get builds a new database instance on every call, and with no migrations registered a
     * version change drops and recreates every table.
     */
    override fun get() = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        DATABASE_NAME
    ).fallbackToDestructiveMigration()
        .build()

    companion object {
        const val DATABASE_NAME = "spar.database"
    }
}
