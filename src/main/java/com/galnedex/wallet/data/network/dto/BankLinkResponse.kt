/*
 * Gson-mapped bank link with a numeric id, an optional URL and an expire_timeout held as a Long.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class BankLinkResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("url")
    val url: String?,
    @SerializedName("expire_timeout")
    val expireTimeout: Long
)
