/*
 * Gson-mapped account balance, with both the amount and the currency kept as JSON strings.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class AccountResponseBalance(
    @SerializedName("sum")
    val sum: String,
    @SerializedName("currency")
    val currency: String
)
