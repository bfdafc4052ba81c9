/*
 * Request body for replacement options; unlike ReplacementOptionNM, this sends min_package as a
 * String.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json

data class ReplacementOptionsRequestNM(
    @Json(name = "type")
    val type: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "min_package")
    val minPackage: String
)
