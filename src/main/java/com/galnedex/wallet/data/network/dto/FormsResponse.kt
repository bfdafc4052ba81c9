package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A form the user has (or has to) fill in, with the state of its request.
 */
data class FormsResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("request_id")
    val requestId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("is_required")
    val isRequired: Boolean,
    @SerializedName("version")
    val version: Int?
)
