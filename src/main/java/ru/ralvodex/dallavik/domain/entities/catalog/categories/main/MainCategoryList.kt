/*
 * Category list with a title, flags for grid layout and switcher visibility, and a separate
 * non-null promo MainCategory.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.categories.main

data class MainCategoryList(
    val categories: List<MainCategory>,
    val isGridListView: Boolean,
    val isSwitcherVisible: Boolean,
    val promo: MainCategory,
    val title: String
)
