/*
 * Outer envelope whose non-null data field holds the favourite status.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionFavouriteStatusNM(
    @Json(name = "data")
    val data: PromotionFavouriteStatusNMDataNM
)
