/*
 * Names the request types that category loading accepts.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.category

sealed class CategoryRequest {
  object Refresh : CategoryRequest()
}
