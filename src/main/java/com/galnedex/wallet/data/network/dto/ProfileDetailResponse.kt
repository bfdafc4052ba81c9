package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Labelled profile values, in the order the server sends them.
 */
data class ProfileDetailResponse(
    @SerializedName("fields")
    val fields: List<Field>
) {
    data class Field(
        @SerializedName("id")
        val id: Int,
        @SerializedName("label")
        val label: String,
        @SerializedName("value")
        val value: String
    )
}
