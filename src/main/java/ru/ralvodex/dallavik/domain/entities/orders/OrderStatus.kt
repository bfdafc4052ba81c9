/*
 * Coarse order status: DELIVERED, or NONE for every other case.
 */
package ru.ralvodex.dallavik.domain.entities.orders

enum class OrderStatus {
    DELIVERED,
    NONE;
}
