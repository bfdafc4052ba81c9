package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A bank the account can be linked with, and the state of that link. Flags and the link status
 * may be absent.
 */
data class BankResponseElement(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val linkType: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_link")
    val imageLink: String?,
    @SerializedName("is_linked")
    val isLinked: Boolean?,
    @SerializedName("is_default")
    val isDefault: Boolean?,
    @SerializedName("link_status")
    val linkStatus: String?,
    @SerializedName("is_retry_possible")
    val isRetryPossible: Boolean?,
    @SerializedName("instruction_url")
    val instructionUrl: String?
)
