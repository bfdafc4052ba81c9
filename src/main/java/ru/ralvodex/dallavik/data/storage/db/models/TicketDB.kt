/*
 * Defines the Room table of tickets as flat rows of plain fields keyed by the string Id, so no
 * converter is needed.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tickets")
data class TicketDB(
    @PrimaryKey
    val Id: String,
    val Name: String?,
    val StatusType: Int?,
    val TicketType: Int?,
    val Type: String,
    val ActualEnd: String?,
    val Number: String?,
    val Description: String?,
    val TextColor: String?,
    val SeparateColor: String?,
    val ImageUrl: String?,
    val LogoUrl: String?
)
