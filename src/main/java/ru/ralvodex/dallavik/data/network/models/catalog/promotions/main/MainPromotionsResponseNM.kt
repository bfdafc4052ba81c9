/*
 * Top-level promotions reply: a title, an expanded flag and the MainPromotionNM blocks, all three
 * required.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.promotions.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainPromotionsResponseNM(
    @Json(name = "expanded") val expanded: Boolean,
    @Json(name = "promotions") val promotions: List<MainPromotionNM>,
    @Json(name = "title") val title: String
)
