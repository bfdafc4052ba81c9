/*
 * Moshi model of one loyalty-progress param that maps snake_case JSON keys to camelCase
 * properties, all of them nullable.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * Nests recursively: items holds entries whose params can hold further items, and onClick carries
 * an action.
 */
data class LoyaltyProgressNMParam(
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "text_color") val textColor: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "on_click") val onClick: LoyaltyProgressOnClick?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "items") val items: List<LoyaltyProgressItem>?
)
