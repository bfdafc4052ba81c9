/*
 * Adapts a sub-category loading state into the SubCategoriesUpdated action as a plain Kotlin
 * function object, so it can be passed wherever such a function is expected.
 */
package app.subcategory.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.domain.shop.catalog.subcategory.SubCategoryAction

object SubCategoriesUpdatedMapper : (LceStateGeneric<SubCategoryList, Throwable>) -> SubCategoryAction.SubCategoriesUpdated {
  override fun invoke(list: LceStateGeneric<SubCategoryList, Throwable>): SubCategoryAction.SubCategoriesUpdated {
    return SubCategoryAction.SubCategoriesUpdated(list)
  }
}
