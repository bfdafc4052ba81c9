/*
 * Holds an optional JSON card together with an optional template string.
 */
package ru.ralvodex.dallavik.domain.entities.sale

import org.json.JSONObject

data class DivKitData(
        val card: JSONObject?,
        val template: String?
)
