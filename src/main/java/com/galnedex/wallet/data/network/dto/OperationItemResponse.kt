/*
 * Holds the short form of an operation that sits in another operation's child or parent list.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * It has no status, timestamp or from and to parties, and its extra image field is a URL rather
 * than an id.
 */
data class OperationItemResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("money_flow_direction")
    val moneyFlowDirection: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("currency")
    val currency: CurrencyElementResponse,
    @SerializedName("additional_image_url")
    val additionalImageUrl: String?
)
