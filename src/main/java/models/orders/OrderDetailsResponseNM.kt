/*
 * Describes the JSON body of an order-details response, which Moshi maps onto
 * OrderDetailsResponseNM through the @Json names, so property names can differ from the wire keys,
 * for example shipping_store becomes deliveryShop and replacement_option_type becomes
 * replacementOption. Nested objects such as customer, items, shipping method and estimation are
 * parsed by their own model classes.
 */
package models.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.shoppingcart.CartItemsNM
import models.shoppingcart.CustomerNM
import models.shoppingcart.PaymentMethodNM
import models.shoppingcart.ShippingMethodNM
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopNM
import ru.ralvodex.dallavik.data.network.models.orders.EstimationNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDateTimeNM

/**
 * Moshi codegen builds this adapter at compile time. An absent key leaves a property that has a
 * default at that default, null here. A non-null property without a default, such as totalPrice or
 * estimationType, must be present and non-null, or the adapter throws JsonDataException. Reading
 * datetime_create needs a LocalDateTime adapter registered on the Moshi instance, since Moshi has
 * none built in.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsResponseNM(
        @Json(name = "id")
        val id: Int,
        @Json(name = "order_number")
        val orderNumber: String,
        @Json(name = "datetime_create")
        val datetimeCreate: LocalDateTime? = null,
        @Json(name = "shipping_price")
        val shippingPrice: Double? = null,
        @Json(name = "total_price")
        val totalPrice: Double,
        @Json(name = "discount_price")
        val discountPrice: Double? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "datetime_shipping")
        val datetimeShipping: ShippingDateTimeNM,
        @Json(name = "items_count")
        val itemsCount: Int,
        @Json(name = "shipping_store")
        val deliveryShop: DeliveryShopNM? = null,
        @Json(name = "shipping_method")
        val shippingMethod: ShippingMethodNM,
        @Json(name = "replacement_option_type")
        val replacementOption: ReplacementOptionNM,
        @Json(name = "currency")
        val currency: String,
        @Json(name = "shipping_address")
        val shippingAddress: ShippingAddressNM? = null,
        @Json(name = "status_name")
        val statusName: String?,
        @Json(name = "customer")
        val customer: CustomerNM,
        @Json(name = "payment_method")
        val paymentMethod: PaymentMethodNM,
        @Json(name = "items")
        val items: List<CartItemsNM>?,
        @Json(name = "status_color")
        val statusColor: String,
        @Json(name = "status")
        val status: Int?,
        @Json(name = "status_code")
        val statusCode: Int?,
        @Json(name = "estimation")
        val estimation: EstimationNM,
        @Json(name = "estimation_type")
        val estimationType: String
)
