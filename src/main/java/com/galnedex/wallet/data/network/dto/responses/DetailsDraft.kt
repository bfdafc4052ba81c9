/*
 * Maps one JSON detail entry through Gson's SerializedName keys, linking an error code,
 * description and user message to a field id.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

data class DetailsDraft(
    @SerializedName("field_id")
    val fieldId: Int,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("user_message")
    val userMessage: String
)
