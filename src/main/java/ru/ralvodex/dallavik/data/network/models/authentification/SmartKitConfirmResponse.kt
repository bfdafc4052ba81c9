/*
 * Unwraps the confirmation response from its top-level "data" key.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class SmartKitConfirmResponse(@Json(name = "data") val data: DataConfirmResponse)
