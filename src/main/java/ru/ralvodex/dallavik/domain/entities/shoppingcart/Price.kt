/*
 * Pairs an amount with an optional discount, which defaults to null.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class Price(
    val value: Money,
    val discount: Money? = null
)
