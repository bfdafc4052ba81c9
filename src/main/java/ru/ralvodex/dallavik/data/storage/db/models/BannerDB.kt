/*
 * Room entity for the banners table, keyed by id, with integer flags and three derived booleans
 * that Room does not store as columns.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "banners")
data class BannerDB(
    @PrimaryKey val id: Int,
    val name: String,
    val text: String?,
    val textColor: String?,
    val image: String?,
    val displayNumber: Int,
    val priority: Int,
    val displayNext: Int,
    val deeplinkPath: String?,
    var timesShown: Int,
    var existsOnServer: Int,
    var active: Int,
    var close: Int,
    val urlType: Int,
    val isClosable: Int,
    val displayOnMain: Boolean?
) {
    /**
     * Fixed at construction, so assigning timesShown later leaves it unchanged; for example, 2
     * shows of 3 gives true and 3 of 3 gives false.
     */
    @Ignore
    val canShow: Boolean = timesShown < displayNumber
    @Ignore
    val isActive: Boolean = active == 1
    @Ignore
    val isClose: Boolean = close == 1
}
