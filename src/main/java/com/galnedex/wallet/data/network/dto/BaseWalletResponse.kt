package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every wallet reply: the payload under "data", or an error block under "error".
 * Both are nullable, so a reply carrying only one of them still parses.
 */
data class BaseWalletResponse<T>(
    @SerializedName("error")
    val error: ErrorBlock?,
    @SerializedName("data")
    val data: T?
)
