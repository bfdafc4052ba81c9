/*
 * Actions that SubCategoryModelImpl's reduceState folds into SubCategoryState;
 * SubCategoriesUpdated replaces the stored subcategory list state.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList

sealed class SubCategoryAction {
    data class SubCategoriesUpdated(val state: LceStateGeneric<SubCategoryList, Throwable>): SubCategoryAction()
}
