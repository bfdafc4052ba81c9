/*
 * Pairs a snack id with a status string, both read by Gson.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class SnackStatus(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String
)
