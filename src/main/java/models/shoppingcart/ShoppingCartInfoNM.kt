/*
 * Moshi JSON model of cart totals, with a required total price and item count.
 */
package models.shoppingcart

import com.squareup.moshi.Json

data class ShoppingCartInfoNM(
    @Json(name = "total_price") val totalPrice: Double,
    @Json(name = "items_count") val itemsCount: Int
)
