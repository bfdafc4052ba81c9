package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Who logs in and from which device. Null fields are left out of the body.
 */
data class LoginRequestBlock(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("sap")
    val sap: String?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("device")
    val deviceNM: DeviceNM,
    @SerializedName("last_digit_loyalty")
    val lastDigitLoyalty: String?
)
