/*
 * Lists the kinds of rating an order can take, including NONE.
 */
package ru.ralvodex.dallavik.domain.entities.orders

enum class OrderEstimationType {
    DELIVERED,
    BUILD,
    NONE
}
