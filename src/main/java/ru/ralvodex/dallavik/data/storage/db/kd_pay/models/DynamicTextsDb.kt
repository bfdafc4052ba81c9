/*
 * One dynamic text row keyed by its string id, which is also uniquely indexed.
 */
package ru.ralvodex.dallavik.data.storage.db.kd_pay.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "dynamic_text", indices = [Index(value = ["id"], unique = true)])
class DynamicTextsDb(
    @PrimaryKey val id: String,
    val text: String
)
