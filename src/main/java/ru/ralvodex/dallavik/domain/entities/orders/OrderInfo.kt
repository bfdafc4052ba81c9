/*
 * Models one order as an immutable value that gathers its amounts, delivery and payment choices,
 * cart items, customer, status and evaluation, with nullable fields for parts an order may lack;
 * as a data class it gets equality, hashCode, copy and toString from all its properties.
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
 * The constructor runs no checks, so itemsCount need not match items.size, and statusName,
 * statusType, statusColor and statusCode are separate values that are not kept consistent here.
 */
data class OrderInfo(
    val id: Int,
    val price: BigDecimal,
    val total: BigDecimal,
    val discountPrice: BigDecimal,
    val description: String?,
    val shippingDateTime: ShippingDateTime?,
    val itemsCount: Int,
    val deliveryShop: DeliveryShop?,
    val shippingMethod: ShippingMethod?,
    val replacementOption: ReplacementOption?,
    val currency: Currency,
    val shippingAddress: ShippingAddress?,
    val customer: Customer,
    val paymentMethod: PaymentMethod?,
    val items: List<CartItem>,
    val statusName: String,
    val number: String?,
    val datetimeCreate: LocalDateTime?,
    val statusType: OrderStatus,
    val statusColor: String,
    val statusCode: Int,
    val evaluation: OrderEvaluation?,
    val evaluationType: OrderEstimationType
)
