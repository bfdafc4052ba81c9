/*
 * Favourite status payload: a status string and favorite_version number, both nullable.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionFavouriteStatusNMDataNM(
    @Json(name = "status")
    val status: String?,
    @Json(name = "favorite_version")
    val favoriteVersion: Int?
)
