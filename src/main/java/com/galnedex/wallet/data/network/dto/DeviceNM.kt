/*
 * Carries device details under snake_case keys; only id and sms_hash are nullable, so every other
 * field must be supplied when constructing it.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class DeviceNM(
    @SerializedName("id")
    val deviceId: String?,
    @SerializedName("platform")
    val platform : String,
    @SerializedName("vendor")
    val vendor : String,
    @SerializedName("store")
    val store : String,
    @SerializedName("model")
    val model : String,
    @SerializedName("push_token")
    val pushToken : String,
    @SerializedName("sms_hash")
    val smsHash : String?
)
