package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the logout call: {"data": {"user": {"id": ...}}}.
 */
data class LogoutRequest(
    @SerializedName("data")
    val data: LogoutRequestBlock
)
