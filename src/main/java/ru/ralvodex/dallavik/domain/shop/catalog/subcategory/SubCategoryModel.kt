/*
 * Contract for loading subcategories: refresh starts a load for a category id, and
 * getSubCategories streams the resulting list states.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList

interface SubCategoryModel {

    fun refresh(categoryId: Int)

    fun getSubCategories(): Observable<LceStateGeneric<SubCategoryList, Throwable>>
}
