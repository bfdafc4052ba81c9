/*
 * Envelope that reads a FormDraftResponse from the JSON key data, which is declared non-null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

data class SendDraftFormResponseNM(
        @Json(name = "data")
        val data: FormDraftResponse
)
