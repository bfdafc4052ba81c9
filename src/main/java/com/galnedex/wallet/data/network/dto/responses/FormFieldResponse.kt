/*
 * Describes one form input as Gson parses it from JSON. Each property reads the key named in its
 * SerializedName, so renaming a Kotlin property leaves parsing unchanged.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names: is_required is read into required, next_cursor
 * into nextFieldId and visible_if into visibilityOptions. Search by the JSON key when matching
 * server payloads.
 */
data class FormFieldResponse(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "placeholder") val placeholder: String?,
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "mask") val mask: String?,
    @SerializedName(value = "is_required") val required: Boolean?,
    @SerializedName(value = "min_length") val minLength: Int?,
    @SerializedName(value = "max_length") val maxLength: Int?,
    @SerializedName(value = "next_cursor") val nextFieldId: Int?,
    @SerializedName(value = "group_id") val groupId: Int?,
    @SerializedName(value = "value") val value: String?,
    @SerializedName(value = "choices") val choices: List<FormChoiceResponse>?,
    @SerializedName(value = "visible_if") val visibilityOptions: List<FormVisibilityOptionResponse>?,
    @SerializedName(value = "has_suggestion") val hasSuggestion: Boolean?,
    @SerializedName(value = "immutable") val immutable: Boolean?
)
