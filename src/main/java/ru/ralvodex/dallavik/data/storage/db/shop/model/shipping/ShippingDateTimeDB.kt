/*
 * Delivery slot for Room: a LocalDate "date" column plus the ShippingTimeDB columns embedded with
 * a "time_" prefix.
 */
package ru.ralvodex.dallavik.data.storage.db.shop.model.shipping

import androidx.room.ColumnInfo
import androidx.room.Embedded
import org.threeten.bp.LocalDate

data class ShippingDateTimeDB(
        @ColumnInfo(name = "date")
        val date: LocalDate,
        @Embedded(prefix = "time_")
        val time: ShippingTimeDB
)
