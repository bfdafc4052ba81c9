package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Issued one-time codes and their common expiry, in seconds since the epoch (fractional).
 */
data class DraftCodeResponse(
    @SerializedName("code")
    val code: List<String>?,
    @SerializedName("expire_at")
    val expireAt: Double?
)
