/*
 * Moshi adapter that reads decimal strings into BigDecimal and writes them back.
 */
package ru.ralvodex.dallavik.data.storage.db.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
    /**
     * Null or unparsable text yields null rather than throwing.
     */
    @FromJson
    fun fromJson(string: String?) = string?.toBigDecimalOrNull()

    @ToJson
    fun toJson(value: BigDecimal?) = value?.toPlainString()
}
