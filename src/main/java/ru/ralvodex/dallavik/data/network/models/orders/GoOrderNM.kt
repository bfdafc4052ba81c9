/*
 * Models one full order as read from the network, with its prices, item count and weight, status,
 * shipping time, customer, address, payment method and cart items.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import models.shoppingcart.CartItemsNM
import models.shoppingcart.CustomerNM
import models.shoppingcart.PaymentMethodNM
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM

data class GoOrderNM(
    val id: Int,
    val order_number: String,
    val datetime_create: LocalDateTime?,
    val total_price: Double,
    val shipping_price: Double,
    val assembly_price: Double,
    val discount_price: Double,
    val currency: String,
    val items_count: Int,
    val items_weight: Double,
    val progress: ProgressNM?,
    val status: GoOrderItemNM.StatusNM,
    val datetime_shipping: GoOrderItemNM.DateTimeShippingNM,
    val customer: CustomerNM,
    val shipping_address: ShippingAddressNM,
    val description: String,
    val replacement_option_type: ReplacementOptionNM,
    val payment_method: PaymentMethodNM?,
    val items: List<CartItemsNM>,
    val estimation: EstimationNM? = null,
    val estimation_type: String? = null
)
