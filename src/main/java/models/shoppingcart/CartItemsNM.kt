/*
 * Cart line item mapped by Moshi, with each property bound to the snake_case JSON key in its @Json
 * annotation; unit and price are nested models.
 */
package models.shoppingcart

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.models.catalog.products.ProductPriceNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.unit.ProductMeasureUnitNM

/**
 * Only image and isAlcohol may be null, and quantity is a Double, so fractional JSON numbers are
 * accepted.
 */
data class CartItemsNM(
    @Json(name = "cart_product_unit")
    val cartProductUnit: ProductMeasureUnitNM,
    @Json(name = "image")
    val image: String?,

    @Json(name = "quantity")
    val quantity: Double,

    @Json(name = "price")
    val price: ProductPriceNM,

    @Json(name = "product_id")
    val productId: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "id")
    val id: Int,

    @Json(name = "available")
    val isAvailable: Boolean,

    @Json(name = "alcohol")
    val isAlcohol: Boolean?

)
