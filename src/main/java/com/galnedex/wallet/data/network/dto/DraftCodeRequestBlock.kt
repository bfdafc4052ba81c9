package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Asks for a batch of one-time codes for the account.
 */
data class DraftCodeRequestBlock(
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("account_id")
    val accountId: Int,
    @SerializedName("external_id")
    val externalId: String,
    @SerializedName("number_of_codes")
    val numberOfCodes: Int
)
