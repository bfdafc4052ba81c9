/*
 * Screen-ready pair of the model's category list and the promotions rebuilt against cart items,
 * built in CatalogPresenter.toCategoryAndPromoUi.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionListUi

data class CategoryAndPromoUi(
    val categoryList: MainCategoryList,
    val promotionList: MainPromotionListUi
)
