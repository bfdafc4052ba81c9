/*
 * Maps one JSON choice option through Gson's SerializedName keys, giving its id, placeholder, type
 * and value, and whether it is selected.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

data class FormChoiceResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("placeholder") val placeholder: String,
    @SerializedName("type") val type: String,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("value") val value: String
)
