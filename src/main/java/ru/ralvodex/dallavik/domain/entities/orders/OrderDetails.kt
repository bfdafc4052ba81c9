/*
 * Holds one order as a single read-only value for the orders domain: who placed it, what it costs,
 * how and when it ships, its status and its rating. Line items reuse the shopping cart's CartItem
 * type.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod

/**
 * Only number, creation time, shipping and discount prices, description, shop, address and payment
 * method may be null, and the defaulted ones can be left out. The status is carried four ways: a
 * name, a colour string, a numeric code and an OrderStatus.
 */
data class OrderDetails(
    val id: Int,
    val number: String?,
    val datetimeCreate: LocalDateTime?,
    val shippingPrice: BigDecimal? = null,
    val totalPrice: BigDecimal,
    val discountPrice: BigDecimal? = null,
    val description: String? = null,
    val shippingDateTime: ShippingDateTime,
    val itemsCount: Int,
    val deliveryShop: DeliveryShop? = null,
    val shippingMethod: ShippingMethod,
    val replacementOption: ReplacementOption,
    val currency: Currency,
    val shippingAddress: ShippingAddress? = null,
    val paymentMethod: PaymentMethod?,
    val statusName: String,
    val customer: Customer,
    val items: List<CartItem>,
    val statusColor: String,
    val statusCode: Int,
    val statusType: OrderStatus,
    val estimation: OrderEvaluation,
    val estimationType: OrderEstimationType,
)
