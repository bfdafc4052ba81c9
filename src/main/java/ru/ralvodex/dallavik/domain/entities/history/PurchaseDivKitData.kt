/*
 * Pairs an optional numeric id with an optional raw JSON item; either may be null.
 */
package ru.ralvodex.dallavik.domain.entities.history

import org.json.JSONObject

data class PurchaseDivKitData(
    val id: Int?,
    val item: JSONObject?
)
