package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the login call: {"data": {...}}.
 */
data class LoginRequest(
    @SerializedName("data")
    val data: LoginRequestBlock
)
