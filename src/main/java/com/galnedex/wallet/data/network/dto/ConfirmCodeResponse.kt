/*
 * Holds a code-confirmation reply; Gson maps its snake_case keys onto nullable fields, so absent
 * keys stay null.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class ConfirmCodeResponse(
    @SerializedName("public_key")
    val publicKey: String?,
    @SerializedName("server_key_id")
    val serverKeyId: Int?,
    @SerializedName("user")
    val user: User?
)
