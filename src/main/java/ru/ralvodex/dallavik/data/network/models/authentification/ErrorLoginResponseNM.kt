/*
 * Reads an error reply whose "detail" text is declared non-null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class ErrorLoginResponseNM(
    @Json(name = "detail") val detail: String
)
