/*
 * The "data" part of the logout body, wrapping the user.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class LogoutRequestBlock(
    @SerializedName("user")
    val user: LogoutUserRequestBlock
)
