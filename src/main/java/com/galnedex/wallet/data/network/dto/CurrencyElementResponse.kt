/*
 * Without SerializedName, Gson matches the JSON keys id and symbol to the property names.
 */
package com.galnedex.wallet.data.network.dto

data class CurrencyElementResponse(
    val id: String?,
    val symbol: String?
)
