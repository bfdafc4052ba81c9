/*
 * Currency entry with nullable id and symbol; a plain data class, not parcelable.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class CurrencyElement(
        val id: String?,
        val symbol: String?
)
