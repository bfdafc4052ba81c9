/*
 * Moshi request body marking one product as favorite or not.
 */
package ru.ralvodex.dallavik.data.network.models.favorite

import com.squareup.moshi.Json

data class FavoriteRequestNM(
    @Json(name = "product_id") val productId: Int,
    @Json(name = "favorite") val isFavorite: Boolean
)
