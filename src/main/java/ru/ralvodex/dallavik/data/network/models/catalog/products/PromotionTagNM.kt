package ru.ralvodex.dallavik.data.network.models.catalog.products

import com.squareup.moshi.Json

/**
 * A promotion badge: its text and background colour as the server sends them.
 */
data class PromotionTagNM(
    @Json(name = "color_bg") val colorBg: String,
    @Json(name = "label") val label: String
)
