/*
 * Holds the status string Gson reads from a logout reply.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class UserLogoutResponse(
    @SerializedName("status")
    val status: String
)
