/*
 * Moshi-mapped single category with an id, label, context and product count, optional grid and
 * list image URLs, and an alcohol flag.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.categories.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isAlcohol defaults to null, so JSON without the alcohol key still parses; the image fields may
 * be null, but the other fields must be present.
 */
@JsonClass(generateAdapter = true)
data class MainCategoryNM(
  @Json(name = "context")
  val context: String,
  @Json(name = "grid_image")
  val gridImage: String?,
  @Json(name = "id")
  val id: Int,
  @Json(name = "alcohol")
  val isAlcohol: Boolean? = null,
  @Json(name = "label")
  val label: String,
  @Json(name = "list_image")
  val listImage: String?,
  @Json(name = "products_count")
  val productsCount: Int
)
