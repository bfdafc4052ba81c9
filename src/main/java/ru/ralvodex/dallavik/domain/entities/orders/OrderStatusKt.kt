@file:JvmName("OrderStatusKt")

package ru.ralvodex.dallavik.domain.entities.orders

// Status code 400 means the order was delivered.
fun Int?.toStatusType(): OrderStatus {
    // A missing code maps the same way as any non-400 code.
    if (this == null) {
        return OrderStatus.NONE
    }
    return if (this == 400) {
        OrderStatus.DELIVERED
    } else {
        OrderStatus.NONE
    }
}
