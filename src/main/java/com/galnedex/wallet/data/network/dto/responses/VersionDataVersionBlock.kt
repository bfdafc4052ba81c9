package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * The status of the running version and the latest one with its store link.
 */
data class VersionDataVersionBlock(
    @SerializedName("current")
    val current: Current,
    @SerializedName("actual")
    val actual: Actual
) {
    data class Current(
        @SerializedName("status")
        val status: String?,
        @SerializedName("description")
        val description: String?
    )

    data class Actual(
        @SerializedName("value")
        val value: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("store_link")
        val storeLink: String?
    )
}
