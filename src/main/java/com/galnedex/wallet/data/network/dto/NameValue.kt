package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A named value with an optional type.
 */
data class NameValue(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String
)
