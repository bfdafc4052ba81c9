/*
 * Holds a currency's id and symbol; either one may be null.
 */
package com.galnedex.wallet.domain

data class CurrencyElement(
    val id: String?,
    val symbol: String?
)
