/*
 * Holds one order's number, shipping choice and time, total price, item count, status details and
 * evaluation as an immutable value. Because it is a data class, equality, hashing and copy() cover
 * every field listed here.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import java.math.BigDecimal

/**
 * datetimeCreate, deliveryShop, shippingAddress and paymentMethodType may be null, and every other
 * field is required. A shop and an address can both be present, both absent, or only one set.
 */
data class Order(
    val id: Int,
    val number: String,
    val datetimeShipping: ShippingDateTime,
    val datetimeCreate: LocalDateTime?,
    val totalPrice: BigDecimal,
    val itemsCount: Int,
    val shippingMethod: ShippingMethod,
    val deliveryShop: DeliveryShop?,
    val shippingAddress: ShippingAddress?,
    val statusName: String,
    val statusType: OrderStatus,
    val paymentMethodType: String?,
    val statusColor: String,
    val statusCode: Int,
    val estimation: OrderEvaluation,
    // нужно ли оценивать заказ
    val estimationType: OrderEstimationType
)
