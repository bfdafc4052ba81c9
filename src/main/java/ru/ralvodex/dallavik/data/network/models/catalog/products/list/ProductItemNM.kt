/*
 * Describes one product entry in a catalog product list from the server, decoded by a
 * Moshi-generated adapter that maps each snake_case JSON key to a property.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.ralvodex.dallavik.data.network.models.catalog.products.ProductPriceNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.PromotionTagNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.unit.ProductMeasureUnitNM

/**
 * Decoding fails if id, measure_unit, name or price is missing or null; only alcohol has a
 * default, so its key may be absent.
 */
@JsonClass(generateAdapter = true)
data class ProductItemNM(
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "measure_unit") val measureUnit: ProductMeasureUnitNM,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: ProductPriceNM,
    @Json(name = "promotion_tag") val promotionTag: PromotionTagNM?,
    @Json(name = "alcohol") val isAlcohol: Boolean? = null,
    @Json(name = "favorite") val isFavorite: Boolean?,
    @Json(name = "integral_rating") val rating: Float?
)
