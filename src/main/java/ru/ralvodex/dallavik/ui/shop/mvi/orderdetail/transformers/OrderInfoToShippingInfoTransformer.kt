package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi

/**
 * Builds the shipping block (customer, address or shop, time, comment) of an order.
 */
interface OrderInfoToShippingInfoTransformer : (OrderInfo) -> OrderComponentUi.ShippingInfo {
    override fun invoke(orderInfo: OrderInfo): OrderComponentUi.ShippingInfo
}
