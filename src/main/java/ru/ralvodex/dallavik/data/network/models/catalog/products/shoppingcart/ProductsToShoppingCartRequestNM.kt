/*
 * Wraps a list of cart entries in a JSON object under the key items.
 */
package ru.ralvodex.dallavik.data.network.models.catalog.products.shoppingcart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsToShoppingCartRequestNM(
    @Json(name = "items") val items: List<ProductToShoppingCartNM>
)
