package ru.ralvodex.dallavik.ui.routing

/**
 * For example, "abc".preSlashed() gives "/abc".
 */
fun String.preSlashed() =
    "/$this"

// Path of the order payment detail screen for the given order
private fun createPayOrderDetailPath(orderId: Int) =
    "onlinestore/order_pay/".preSlashed() + "/" + orderId
