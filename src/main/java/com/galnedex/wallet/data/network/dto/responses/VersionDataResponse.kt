package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * Reply of the library version check; version is null when the server sends none.
 */
data class VersionDataResponse(
    @SerializedName("version")
    val version: VersionDataVersionBlock?
)
