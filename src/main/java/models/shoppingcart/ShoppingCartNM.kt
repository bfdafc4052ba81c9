/*
 * Holds one shopping cart as Moshi reads it from JSON, with each property bound to its wire key by
 * @Json. Several properties take different names from their keys, such as shipping_store to
 * deliveryShop and package to orderPackage, because package is a Kotlin keyword.
 */
package models.shoppingcart

import com.squareup.moshi.Json
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.OrderPackageNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDateTimeNM

/**
 * With Moshi's Kotlin adapters, an absent key takes the parameter default. The four non-null
 * properties with no default (id, minTotalPrice, currency, customer) must be present.
 * deliveryAvailable becomes false when its key is missing but stays null when the JSON sends an
 * explicit null.
 */
data class ShoppingCartNM(
    @Json(name = "id") val id: Int,
    @Json(name = "total_price") val totalPrice: Double? = null,
    @Json(name = "shipping_price") val shippingPrice: Double? = null,
    @Json(name = "assembly_price") val assemblyPrice: Double? = null,
    @Json(name = "weight_limit") val weightLimit: Double? = null,
    @Json(name = "products_limit") val productsLimit: Double? = null,
    @Json(name = "delivery_available") val deliveryAvailable: Boolean? = false,
    @Json(name = "min_total_price") val minTotalPrice: Double,
    @Json(name = "description") val description: String?,
    @Json(name = "estimated_delivery") val estimatedDelivery: String?,
    @Json(name = "discount_total_price") val discountTotalPrice: Double?,
    @Json(name = "shipping_store") val deliveryShop: DeliveryShopNM? = null,
    @Json(name = "coupons") val coupons: List<String>?,
    @Json(name = "shipping_method") val shippingMethod: ShippingMethodNM?,
    @Json(name = "replacement_option_type") val replacementOption: ReplacementOptionNM?,
    @Json(name = "currency") val currency: String,
    @Json(name = "shipping_address") val shippingAddress: ShippingAddressNM?,
    @Json(name = "shipping_date") val shippingDateTime: ShippingDateTimeNM?,
    @Json(name = "items") val items: List<CartItemsNM>?,
    @Json(name = "payment_method") val paymentMethod: PaymentMethodNM? = null,
    @Json(name = "customer") val customer: CustomerNM,
    @Json(name = "package") val orderPackage: OrderPackageNM? = null
)
