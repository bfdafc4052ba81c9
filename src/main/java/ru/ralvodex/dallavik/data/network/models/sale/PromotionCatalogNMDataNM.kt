/*
 * Middle layer of the catalog response; its "catalog" object may be null.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import com.squareup.moshi.Json

data class PromotionCatalogNMDataNM (
    @Json(name = "catalog") val catalog: PromotionCatalogNMDataNMCatalog?,
)
