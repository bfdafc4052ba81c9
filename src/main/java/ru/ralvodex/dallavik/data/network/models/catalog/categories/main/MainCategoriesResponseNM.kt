/*
 * Moshi-mapped category screen response that maps snake_case JSON keys to a title, a category
 * list, one promo category, a default list view type and a switcher visibility flag.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.categories.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter needs every field to be present and non-null, because none of them is
 * nullable or has a default.
 */
@JsonClass(generateAdapter = true)
data class MainCategoriesResponseNM(
  @Json(name = "categories")
  val categories: List<MainCategoryNM>,
  @Json(name = "default_list_view_type")
  val defaultListViewType: String,
  @Json(name = "list_switcher_visible")
  val listSwitcherVisible: Boolean,
  @Json(name = "promo")
  val promo: MainCategoryNM,
  @Json(name = "title")
  val title: String
)
