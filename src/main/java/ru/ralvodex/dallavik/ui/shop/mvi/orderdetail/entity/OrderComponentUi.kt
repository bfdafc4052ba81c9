/*
 * Models each block of the order detail screen as one sealed hierarchy, so code handling a block
 * can match every kind exhaustively. Each subclass passes a fixed key to the base class, which
 * exposes it as id. Every instance of a given subclass therefore has the same id, while data class
 * equality still compares all fields.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity

import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

sealed class OrderComponentUi(
    private val componentKey: String
) {

    /**
     * The id names the block kind, not the order: Status blocks for two different orders both
     * return "order_component_status".
     */
    val id: String
        get() = componentKey

    data class Status(
        val orderId: Int,
        val number: String,
        val createDateTime: String,
        val name: String,
        val statusType: OrderStatus,
        val shippingMethodType: ShippingMethodType,
        val statusColor: Int?,
        val statusBackgroundColor: Int?,
        val statusCode: Int,
        val statusVisible: Boolean
    ) : OrderComponentUi(componentKey = "order_component_status")

    /**
     * Amounts are preformatted strings; only shippingPrice and discount are nullable.
     */
    data class Price(
        val productCount: String,
        val subTotal: String,
        val assemblyPrice: String,
        val shippingPrice: String?,
        val shippingTypeName: String,
        val discount: String?,
        val total: String
    ) : OrderComponentUi(componentKey = "order_component_price")

    data class PaymentMethod(
        val model: PaymentMethodModelUi
    ) : OrderComponentUi(componentKey = "order_component_payment_method")

    data class ShippingInfo(val items: List<ShippingInfoItem>) :
        OrderComponentUi(componentKey = "order_component_additional_info")

    data class ProductList(
        val isExpanded: Boolean,
        val productCount: Int,
        val products: List<OrderProduct>
    ) : OrderComponentUi(componentKey = "order_component_product_list")

    data class RepeatOrder(
        val isProgress: Boolean,
        val isEnabled: Boolean
    ) : OrderComponentUi(componentKey = "order_component_repeat_order")

    /**
     * The evaluation is nullable and is kept separately from the delivered flag.
     */
    data class Evaluation(
        val evaluation: OrderEvaluation?,
        val orderIsDelivered: Boolean
    ) : OrderComponentUi(componentKey = "order_component_evaluation")
}
