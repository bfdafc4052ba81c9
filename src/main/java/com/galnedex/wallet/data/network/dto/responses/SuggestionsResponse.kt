package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * Suggested values for a form field, each with its id.
 */
data class SuggestionsResponse(
    @SerializedName("suggestions")
    val suggestions: List<Suggestion>
) {
    data class Suggestion(
        @SerializedName("id")
        val id: Int,
        @SerializedName("value")
        val value: String
    )
}
