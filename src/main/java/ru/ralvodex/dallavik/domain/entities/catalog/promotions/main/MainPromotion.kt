/*
 * Pairs one simple category with the product items promoted under it.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.promotions.main

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

data class MainPromotion(val category: SimpleCategory, val products: List<ProductItem>)
