/*
 * ScreenAction wrapping the SubCategory to open; data-class equality compares that category.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory

data class OpenCategory(val category: SubCategory) : ScreenAction()
