package ru.ralvodex.dallavik.domain.shop.orderdetail

import java.math.BigDecimal
import java.math.RoundingMode
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Status code of a cart shown as an order that is not placed yet: payment is offered, the status is
 * hidden.
 */
private const val CART_STATUS_CODE = 1001

/**
 * Shows the cart as an order to pay. A missing total, discount or shipping price counts as zero;
 * only the amount to pay (total minus discount plus shipping) is rounded, HALF_EVEN to 2 places.
 * The cart has no number, creation date, status or evaluation yet.
 */
fun ShoppingCart.toOrderInfo(): OrderInfo {
    val total = totalPrice?.amount ?: BigDecimal.ZERO
    val discounts = discountTotalPrice?.amount ?: BigDecimal.ZERO
    val shipping = shippingMethod?.price ?: BigDecimal.ZERO
    val totalWithShippingCost = (total - discounts + shipping).setScale(2, RoundingMode.HALF_EVEN)
    return OrderInfo(
        id = id,
        price = total,
        total = totalWithShippingCost,
        discountPrice = discounts,
        description = description,
        shippingDateTime = shippingDateTime,
        itemsCount = items?.size ?: 0,
        deliveryShop = deliveryShop,
        shippingMethod = shippingMethod,
        replacementOption = replacementOption,
        currency = currency,
        shippingAddress = shippingAddress,
        customer = customer,
        paymentMethod = paymentMethod,
        items = items ?: emptyList(),
        statusName = "",
        number = null,
        datetimeCreate = null,
        statusType = OrderStatus.NONE,
        statusColor = "",
        statusCode = CART_STATUS_CODE,
        evaluation = null,
        evaluationType = OrderEstimationType.NONE
    )
}
