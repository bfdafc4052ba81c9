/*
 * Moshi adapter that maps JSON strings to BigDecimal, giving null for null or unparsable text, and
 * writes values without exponent notation.
 */
package ru.ralvodex.dallavik.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class BigDecimalJsonAdapter {

    @FromJson
    fun fromJson(json: String?): BigDecimal? {
        return json?.toBigDecimalOrNull()
    }

    @ToJson
    fun toJson(value: BigDecimal?): String? {
        return value?.toPlainString()
    }
}
