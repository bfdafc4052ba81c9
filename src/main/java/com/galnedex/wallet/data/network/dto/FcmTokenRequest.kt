package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the device update: {"data": {"fcm_token": ...}}.
 */
data class FcmTokenRequest(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("fcm_token")
        val fcmToken: String
    )
}
