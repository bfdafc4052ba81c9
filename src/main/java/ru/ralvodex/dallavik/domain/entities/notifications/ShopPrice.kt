/*
 * Pairs a currency with a price value that may be null.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

data class ShopPrice(
        val currency: ShopCurrencyType,
        val value: Double?
)
