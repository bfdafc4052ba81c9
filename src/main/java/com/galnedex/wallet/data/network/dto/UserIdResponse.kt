/*
 * Reads user_id into a nullable Int, so an absent key yields null.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class UserIdResponse(
    @SerializedName("user_id")
    val userId: Int?
)
