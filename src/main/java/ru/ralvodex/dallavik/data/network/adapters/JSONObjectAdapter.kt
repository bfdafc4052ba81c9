/*
 * Moshi adapter bridging org.json JSONObject: reading takes the next JSON value generically and
 * wraps it only when it is an object; writing emits the object's text.
 */
package ru.ralvodex.dallavik.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class JSONObjectAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): JSONObject? {
                // Non-object values fail the cast and yield null, although they are still consumed
                // from the reader.
                val map = reader.readJsonValue() as? Map<*, *>

                return try {
                        map?.let { JSONObject(map) }
                } catch (e: JSONException) {
                        null
                }
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: JSONObject?) {
                if (value != null) {
                        val buffer = Buffer()
                        buffer.writeUtf8(value.toString())
                        // A buffer is written as raw JSON, not as a quoted string.
                        writer.value(buffer)
                } else {
                        writer.value(null as String?)
                }
        }
}
