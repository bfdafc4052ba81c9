/*
 * Pairs a nullable integer id with a raw org.json JSONObject item.
 */
package ru.ralvodex.dallavik.domain.entities.history

import org.json.JSONObject

data class BonuseDivKitData(
    val id: Int?,
    val item: JSONObject?
)
