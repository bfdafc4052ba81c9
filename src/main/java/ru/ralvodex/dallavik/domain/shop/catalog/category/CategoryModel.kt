/*
 * Exposes the latest category loading state as a stream and a refresh trigger that asks for the
 * state to be reloaded.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.category

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList

interface CategoryModel {
  val categories: Observable<LceStateGeneric<MainCategoryList, Throwable>>
  fun refresh()
}
