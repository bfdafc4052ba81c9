/*
 * Innermost catalog level, holding only an optional "url" string.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCatalogNMDataNMCatalog (
    @Json(name = "url") val url: String?,

)
