package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One snack: its id, raw type and params.
 */
data class SnackData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: List<NameValue>
)
