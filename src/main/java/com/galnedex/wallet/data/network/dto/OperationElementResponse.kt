/*
 * Maps one operation from a JSON response onto Kotlin properties. Each property is read from the
 * key named in its @SerializedName annotation, so a property can be renamed without changing the
 * JSON it reads.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Related operations are nested as OperationItemResponse lists for children and parents, and
 * amount is kept as a String rather than a number. Only bill, externalLink, additionalImageId and
 * cancelDescription are declared nullable.
 */
data class OperationElementResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("from")
    val from: FromAndToElementResponse,
    @SerializedName("to")
    val to: FromAndToElementResponse,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: CurrencyElementResponse,
    @SerializedName("child_operations")
    val childOperations: List<OperationItemResponse>,
    @SerializedName("parent_operations")
    val parentOperations: List<OperationItemResponse>,
    @SerializedName("bill")
    val bill: String?,
    @SerializedName("external_link")
    val externalLink: String?,
    @SerializedName("money_flow_direction")
    val moneyFlowDirection: String,
    @SerializedName("additional_image_id")
    val additionalImageId: String?,
    @SerializedName("cancel_description")
    val cancelDescription: String?
)
