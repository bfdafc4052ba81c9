/*
 * Holds one replacement option; text and min_package may be null, but type may not.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class ReplacementOptionNM(
    @Json(name = "type")
    val type: String,
    @Json(name = "text")
    val text: String?,
    @Json(name = "min_package")
    val minPackage: Int?
)
