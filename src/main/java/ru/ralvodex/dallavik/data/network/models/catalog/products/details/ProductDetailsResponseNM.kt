package ru.ralvodex.dallavik.data.network.models.catalog.products.details

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.models.catalog.products.ProductPriceNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.PromotionTagNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.unit.ProductMeasureUnitNM

/**
 * The product card. id, measure_unit, name and price are required; every list may be missing.
 */
data class ProductDetailsResponseNM(
    @Json(name = "id") val id: Int,
    @Json(name = "images") val images: List<String>? = null,
    @Json(name = "info") val info: String? = null,
    @Json(name = "measure_unit") val measureUnit: ProductMeasureUnitNM,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: ProductPriceNM,
    @Json(name = "promotion_tags") val promotionTags: List<PromotionTagNM>? = null,
    @Json(name = "properties") val properties: List<PropertyNM>? = null,
    @Json(name = "alcohol") val isAlcohol: Boolean? = null,
    @Json(name = "favorite") val isFavorite: Boolean? = null,
    @Json(name = "integral_rating") val rating: Float? = null,
    @Json(name = "contents_info") val contentsInfo: String? = null,
    @Json(name = "recommended_products") val recommendedProducts: List<ProductItemNM>? = null
)
