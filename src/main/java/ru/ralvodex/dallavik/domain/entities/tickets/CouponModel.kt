/*
 * Immutable wrapper carrying a coupon's status as a free-form string with no validation.
 */
package ru.ralvodex.dallavik.domain.entities.tickets

data class CouponModel(
    val status: String
)
