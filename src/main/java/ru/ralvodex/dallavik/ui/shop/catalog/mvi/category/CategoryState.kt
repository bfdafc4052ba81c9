/*
 * Screen action carrying the load result of the main category list, with String errors. It is
 * distinct from the nested CategoryScreen.CategoryState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList

data class CategoryState(val state: LceStateGeneric<MainCategoryList, String>) : ScreenAction()
