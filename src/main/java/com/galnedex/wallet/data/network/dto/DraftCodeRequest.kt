/*
 * Wraps DraftCodeRequestBlock under a top-level "data" JSON key.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class DraftCodeRequest(
    @SerializedName("data")
    val data: DraftCodeRequestBlock
)
