/*
 * Lists the payment states, each tied to the lowercase string kept in status.
 */
package ru.ralvodex.dallavik.domain.entities.orders

enum class OrderPayStatusType(val status: String) {
    PAID("paid"),
    IN_PROGRESS("in_progress"),
    REJECTED("rejected"),
    UNKNOWN("unknown")
}
