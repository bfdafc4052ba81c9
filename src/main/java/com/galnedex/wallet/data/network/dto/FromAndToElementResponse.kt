package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Source or target of an operation.
 */
data class FromAndToElementResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?
)
