package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * phone_code goes out as the code was typed, as a JSON string, so leading zeros are kept.
 */
data class ConfirmRequestDataBlock(
    @SerializedName("phone_code")
    val phoneCode: String,
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("fcm_token")
    val fcmToken: String
)
