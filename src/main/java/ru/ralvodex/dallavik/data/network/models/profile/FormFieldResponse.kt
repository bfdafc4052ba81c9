/*
 * Moshi maps one form field's JSON keys onto this class; apart from id and type, every property is
 * nullable, so absent or null keys stay null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * Some property names differ from their keys: is_required fills required, next_cursor fills
 * nextFieldId and visible_if fills visibilityOptions.
 */
data class FormFieldResponse(
    @Json(name = "id")
    val id: Int,

    @Json(name = "placeholder")
    val placeholder: String?,

    @Json(name = "type")
    val type: String,

    @Json(name = "mask")
    val mask: String?,

    @Json(name = "is_required")
    val required: Boolean?,

    @Json(name = "min_length")
    val minLength: Int?,

    @Json(name = "max_length")
    val maxLength: Int?,

    @Json(name = "next_cursor")
    val nextFieldId: Int?,

    @Json(name = "group_id")
    val groupId: Int?,

    @Json(name = "value")
    val value: String?,

    @Json(name = "choices")
    val choices: List<FormChoiceResponse>?,

    @Json(name = "visible_if")
    val visibilityOptions: List<FormVisibilityOptionResponse>?,

    @Json(name = "has_suggestion")
    val hasSuggestion: Boolean?,

    @Json(name = "immutable")
    val immutable: Boolean?
)
