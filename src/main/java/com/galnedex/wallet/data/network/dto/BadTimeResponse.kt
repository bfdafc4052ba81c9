/*
 * Gson-mapped message with an optional title, body text and a button label.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class BadTimeResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("button")
    val button: String
)
