package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Banks of the account; null when the key is absent.
 */
data class BanksResponse(
    @SerializedName("banks")
    val banks: List<BankResponseElement>?
)
