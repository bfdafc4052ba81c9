/*
 * Gson-mapped reply that lists SnackStatus entries under the JSON key "snacks".
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class SnackShownResponseData(
    @SerializedName("snacks")
    val snacks: List<SnackStatus>
)
