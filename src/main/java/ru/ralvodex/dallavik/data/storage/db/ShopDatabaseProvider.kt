/*
 * Supplies ShopDatabase to the injector, built from the application context under a file name
 * separate from AppDatabaseProvider's.
 */
package ru.ralvodex.dallavik.data.storage.db

import android.content.Context
import androidx.room.Room
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext

class ShopDatabaseProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) : Provider<ShopDatabase> {
    /**
     * A new instance is built on every call, and with no migrations registered a version change
     * recreates the tables empty.
     */
    override fun get() = Room.databaseBuilder(
        context,
        ShopDatabase::class.java,
        DATABASE_NAME
    ).fallbackToDestructiveMigration()
        .build()

    companion object {
        private const val DATABASE_NAME = "spar_shop_database"
    }
}
