/*
 * Describes one order as it arrives over the network and is parsed with Moshi. Each property is
 * bound to a snake_case JSON key through @Json, so a Kotlin name may differ from its key:
 * shipping_store fills deliveryShop. Nested types carry the shipping time, address, method, store,
 * payment and estimation.
 */
package models.orders

import com.squareup.moshi.Json
import models.shoppingcart.PaymentMethodNM
import models.shoppingcart.ShippingMethodNM
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopNM
import ru.ralvodex.dallavik.data.network.models.orders.EstimationNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDateTimeNM

/**
 * Callers must handle a null status, statusCode, statusName, deliveryShop, paymentMethod or
 * datetimeCreate. Properties without "?" (statusColor, estimation, estimationType) never hold
 * null.
 */
data class OrderNM(
  @Json(name = "id") val id: Int,
  @Json(name = "order_number") val orderNumber: String,
  @Json(name = "datetime_shipping") val datetimeShipping: ShippingDateTimeNM,
  @Json(name = "datetime_create") val datetimeCreate: LocalDateTime? = null,
  @Json(name = "total_price") val totalPrice: Double,
  @Json(name = "items_count") val itemsCount: Int,
  @Json(name = "shipping_address") val shippingAddress: ShippingAddressNM,
  @Json(name = "status") val status: Int?,
  @Json(name = "status_name") val statusName: String?,
  @Json(name = "shipping_method") val shippingMethod: ShippingMethodNM,
  @Json(name = "shipping_store") val deliveryShop: DeliveryShopNM?,
  @Json(name = "payment_method") val paymentMethod: PaymentMethodNM?,
  @Json(name = "status_color") val statusColor: String,
  @Json(name = "status_code") val statusCode: Int?,
  @Json(name = "estimation") val estimation: EstimationNM,
  @Json(name = "estimation_type") val estimationType : String
)
