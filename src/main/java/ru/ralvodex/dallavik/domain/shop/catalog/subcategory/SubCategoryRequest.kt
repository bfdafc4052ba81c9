/*
 * Requests the subcategory model accepts; Refresh names the category to load.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory

sealed class SubCategoryRequest {
    data class Refresh(val categoryId: Int): SubCategoryRequest()
}
