package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * phone_code is an Int, so it goes out as a JSON number and loses any leading zeros.
 */
data class ConfirmRequestDataBlock(
    @SerializedName("phone_code")
    val phoneCode: Int,
    @SerializedName("public_key")
    val publicKey: String,
    @SerializedName("fcm_token")
    val fcmToken: String
)
