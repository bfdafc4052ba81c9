package ru.ralvodex.dallavik.repository.datamappers.order

import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

/**
 * Only the GooglePay variant carries a token; every other variant sends null.
 */
fun OrderPay.toNetworkModel() = OrderPayRequestNM(
    token = (this as? OrderPay.GooglePay)?.token,
    paymentMethod = paymentMethod.toNetworkModel()
)
