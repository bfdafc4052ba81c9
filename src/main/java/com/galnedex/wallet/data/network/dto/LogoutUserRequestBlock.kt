/*
 * The innermost logout block: the id of the user logging out.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class LogoutUserRequestBlock(
    @SerializedName("id")
    val id: Int
)
