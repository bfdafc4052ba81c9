/*
 * Holds the current category loading result, which stays null until the first update.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.category

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList

data class CategoryState(var categories: LceStateGeneric<MainCategoryList, Throwable>? = null)
