package ru.ralvodex.dallavik.repository.datamappers.order

import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayResponseNM
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

/**
 * Only the GooglePay variant carries a token; every other variant sends null.
 */
fun OrderPay.toNetworkModel() = OrderPayRequestNM(
    token = (this as? OrderPay.GooglePay)?.token,
    paymentMethod = paymentMethod.toNetworkModel()
)

/**
 * The order id and payment method come from the order that was paid; both URLs are copied from the
 * response as they are, so either may be null.
 */
fun OrderPayResponseNM.toDomainModel(orderPay: OrderPay) = OrderPayResult(
    orderId = orderPay.id,
    paymentMethod = orderPay.paymentMethod,
    formUrl = formUrl,
    sbpUrl = sbpUrl
)
