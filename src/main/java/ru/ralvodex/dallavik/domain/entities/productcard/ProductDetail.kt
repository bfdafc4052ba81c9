/*
 * Groups one product's identity, name, price, measure unit and flags with optional descriptive
 * data and a list of recommended ProductItem entries, so a caller gets the full product together
 * with its related items in a single immutable value.
 */
package ru.ralvodex.dallavik.domain.entities.productcard

import ru.ralvodex.dallavik.domain.entities.catalog.products.ProductPrice
import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.domain.entities.catalog.products.Property
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductMeasureUnit

/**
 * Images, info, tags, properties, rating and contentsInfo may be null when absent, whereas
 * recommendedProducts is always present, though possibly empty.
 */
data class ProductDetail(
    val id: Int,
    val images: List<String>?,
    val info: String?,
    val measureUnit: ProductMeasureUnit,
    val name: String,
    val price: ProductPrice,
    val promotionTags: List<PromotionTag>?,
    val properties: List<Property>?,
    val isAlcohol: Boolean,
    val isFavorite: Boolean,
    val rating: Float?,
    val contentsInfo: String?,
    val recommendedProducts: List<ProductItem>
)
