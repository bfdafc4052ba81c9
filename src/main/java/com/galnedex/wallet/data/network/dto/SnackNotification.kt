/*
 * Gson maps a snack's JSON id and timestamp into this value, listed inside SnackShownData.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class SnackNotification(
    @SerializedName("id")
    val id: Int,
    @SerializedName("timestamp")
    val timestamp: Long
)
