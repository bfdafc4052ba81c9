package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The server's current public key (PEM text) and its id.
 */
data class ServerPublicKeyResponse(
    @SerializedName("public_key")
    val publicKey: PublicKeyBlock
) {
    data class PublicKeyBlock(
        @SerializedName("id")
        val id: Int,
        @SerializedName("key")
        val key: String
    )
}
