/*
 * Screen action carrying the list's loading, content or String-error state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList

data class SubCategoryListState(val state: LceStateGeneric<SubCategoryList, String>) : ScreenAction()
