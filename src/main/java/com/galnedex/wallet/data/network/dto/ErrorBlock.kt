package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Error part of a wallet reply: a machine code and the text meant for the user.
 */
data class ErrorBlock(
    @SerializedName("code")
    val code: String?,
    @SerializedName("user_message")
    val userMessage: String?
)
