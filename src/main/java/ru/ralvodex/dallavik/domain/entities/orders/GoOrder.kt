/*
 * Immutable full order record: the price parts as Double amounts with a separate currency string,
 * item count and weight, status with optional progress, a non-null shipping window, customer,
 * address, cart items, and optional payment method and evaluation.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * itemsCount and itemsWeight are stored values, not derived from items; as a data class, equality
 * and copy cover all twenty-one properties.
 */
data class GoOrder(
    val id: Int,
    val orderNumber: String,
    val dateTimeCreate: LocalDateTime,
    val totalPrice: Double,
    val shippingPrice: Double,
    val assemblyPrice: Double,
    val discountPrice: Double,
    val currency: String,
    val itemsCount: Int,
    val itemsWeight: Double,
    val progress: Progress?,
    val status: Status,
    val dateTimeShipping: DateTimeShipping,
    val customer: Customer,
    val shippingAddress: ShippingAddress,
    val description: String,
    val replacementOption: ReplacementOption,
    val paymentMethod: PaymentMethod?,
    val items: List<CartItem>,
    val evaluation: OrderEvaluation?,
    val estimationType: OrderEstimationType
)
