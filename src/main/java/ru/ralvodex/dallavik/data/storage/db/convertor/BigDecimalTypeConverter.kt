/*
 * Room converter that stores BigDecimal as plain-notation text.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import java.math.BigDecimal

class BigDecimalTypeConverter {
    @TypeConverter
    fun stringToBigDecimal(input: String?): BigDecimal {
        // Null, blank or unparsable text all read back as zero, so "abc" becomes 0.0.
        input ?: return BigDecimal.valueOf(0.0)
        return if (input.isBlank()) return BigDecimal.valueOf(0.0) else input.toBigDecimalOrNull() ?: BigDecimal.valueOf(0.0)
    }

    @TypeConverter
    fun bigDecimalToString(input: BigDecimal?) = input?.toPlainString() ?: ""
}
