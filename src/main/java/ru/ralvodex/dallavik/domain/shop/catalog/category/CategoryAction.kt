/*
 * Lists the actions that change category state; an updated loading, content or error result is the
 * only one.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.category

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList

sealed class CategoryAction {
  data class CategoriesUpdated(val state: LceStateGeneric<MainCategoryList, Throwable>) : CategoryAction()
}
