/*
 * State of the subcategory model; categories stays null until the first SubCategoriesUpdated
 * action is reduced into it.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList

data class SubCategoryState(var categories: LceStateGeneric<SubCategoryList, Throwable>? = null)
