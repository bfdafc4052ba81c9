package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Names of the experiments active for the user; null when the key is absent.
 */
data class ExperimentsResponse(
    @SerializedName("experiments")
    val experiments: List<String>?
)
