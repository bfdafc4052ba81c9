/*
 * Wraps a parsed form in an object whose only non-null property is the form element.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * The validation key is read into detailsDraft, so the property name differs from the JSON key.
 */
data class FormResponse(
    @SerializedName(value = "form") val form: FormElementResponse,
    @SerializedName(value = "validation") val detailsDraft: List<DetailsDraft>?,
    @SerializedName(value = "request_id") val requestId: Int?,
    @SerializedName(value = "version") val version: Int?,
)
