/*
 * Carries search hits as categories and products.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.ralvodex.dallavik.data.network.models.catalog.categories.simple.SimpleCategoryNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM

/**
 * Both lists default to null, so either stays null when its key is absent; callers must
 * null-check.
 */
@JsonClass(generateAdapter = true)
data class SearchContentNM(
    @Json(name = "categories") val categories: List<SimpleCategoryNM>? = null,
    @Json(name = "products") val products: List<ProductItemNM>? = null
)
