/*
 * Reads the single status string from an account-deletion reply.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("status")
    val status: String
)
