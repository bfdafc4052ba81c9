/*
 * Bundles a main category list with a main promotion list, both non-null, so they travel together
 * as one value.
 */
package ru.ralvodex.dallavik.domain.entities.catalog

import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList

data class MainCategoryAndPromo(
    val categoryList: MainCategoryList,
    val promotionList: MainPromotionList
)
