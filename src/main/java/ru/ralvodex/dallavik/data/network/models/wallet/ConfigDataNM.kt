/*
 * Maps a JSON object whose "data" array holds entries, each pairing a name with a ConfigValueNM.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

import com.squareup.moshi.Json

data class ConfigDataNM(
    @Json(name = "data")
    val data: List<ConfigNM>
) {
    data class ConfigNM(
        @Json(name = "name")
        val name: String,
        @Json(name = "value")
        val value: ConfigValueNM
    )
}
