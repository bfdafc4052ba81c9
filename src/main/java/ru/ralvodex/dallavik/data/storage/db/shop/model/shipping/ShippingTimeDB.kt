package ru.ralvodex.dallavik.data.storage.db.shop.model.shipping

import androidx.room.ColumnInfo
import org.threeten.bp.LocalTime

/**
 * Time-of-day window embedded in ShippingDateTimeDB (columns prefixed with time_).
 */
data class ShippingTimeDB(
    @ColumnInfo(name = "start")
    val start: LocalTime,
    @ColumnInfo(name = "end")
    val end: LocalTime
)
