/*
 * Holds a card as a JSONObject plus a template string, both nullable.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json
import org.json.JSONObject

data class DivKitDataNM(
    @Json(name = "card") val card: JSONObject?,
    @Json(name = "template") val template: String?,

)
