/*
 * Room entity for the notifications table, keyed by a String id; read is an Int flag and
 * custom_fields is held as a single string.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationDB(
    @PrimaryKey val id: String,
    val receiver: String,
    val sent: String,
    val read: Int,
    val type: String,
    val custom_fields: String
)
