/*
 * Wraps ConfirmRequestDataBlock under a top-level "data" JSON key.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class ConfirmRequest(
    @SerializedName("data")
    val data: ConfirmRequestDataBlock,
)
