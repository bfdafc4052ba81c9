/*
 * Moshi adapter for ConfigValueNM that chooses a subtype by peeking at the next JSON token.
 * Strings and numbers both become StringConfigNM text, objects are decoded by the
 * DocumentsConfigNm delegate, and everything else becomes UnknownConfig. Writing reverses this,
 * but UnknownConfig is written as an empty string, which reads back as StringConfigNM("") rather
 * than UnknownConfig.
 */
package ru.ralvodex.dallavik.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.ralvodex.dallavik.data.network.models.wallet.ConfigValueNM

class ConfigValueNMJsonAdapter {

        @FromJson
        fun fromJson(
                jsonReader: JsonReader,
                delegate: JsonAdapter<ConfigValueNM.DocumentsConfigNm>,
                intArrayDelegate: JsonAdapter<List<Int>>
        ): ConfigValueNM? {
                return when (jsonReader.peek()) {
                        JsonReader.Token.STRING -> {
                                val string = jsonReader.nextString()
                                ConfigValueNM.StringConfigNM(string)
                        }
                        JsonReader.Token.NUMBER -> {
                                // nextString also accepts a number token, so 42 is kept as the
                                // text "42" with no numeric conversion.
                                val intAsString = jsonReader.nextString()
                                ConfigValueNM.StringConfigNM(intAsString)
                        }
                        JsonReader.Token.BEGIN_OBJECT -> {
                                // Any failure in the delegate yields UnknownConfig instead of
                                // being propagated.
                                try {
                                        delegate.fromJson(jsonReader)
                                } catch (e: Throwable) {
                                        ConfigValueNM.UnknownConfig
                                }
                        }
                        JsonReader.Token.BEGIN_ARRAY -> {
                                // The array is consumed so that the reader moves past it, but its
                                // integers are discarded.
                                intArrayDelegate.fromJson(jsonReader)
                                ConfigValueNM.UnknownConfig
                        }
                        else -> {
                                // Booleans, nulls and any other token map to UnknownConfig.
                                ConfigValueNM.UnknownConfig
                        }
                }
        }

        @ToJson
        fun toJson(
                jsonWriter: JsonWriter,
                value: ConfigValueNM,
                delegate: JsonAdapter<ConfigValueNM.DocumentsConfigNm>
        ) {
                when (value) {
                        is ConfigValueNM.StringConfigNM -> {
                                jsonWriter.value(value.value)
                        }
                        is ConfigValueNM.DocumentsConfigNm -> {
                                delegate.toJson(jsonWriter, value)
                        }
                        is ConfigValueNM.UnknownConfig -> {
                                jsonWriter.value("")
                        }
                }
        }
}
