package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

/**
 * The ways a missing product may be replaced, sent under the "items" key.
 */
data class ReplacementOptionResponseNM(
    @Json(name = "items")
    val items: List<ReplacementOptionNM>
)
