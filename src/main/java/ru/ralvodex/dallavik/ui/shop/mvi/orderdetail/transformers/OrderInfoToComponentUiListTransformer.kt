package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi

/**
 * Splits an order into the components that the order detail list shows.
 */
interface OrderInfoToComponentUiListTransformer : (OrderInfo) -> List<OrderComponentUi> {
    override fun invoke(orderInfo: OrderInfo): List<OrderComponentUi>
}
