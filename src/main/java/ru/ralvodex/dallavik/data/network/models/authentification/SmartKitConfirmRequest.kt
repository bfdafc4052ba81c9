/*
 * Wraps a confirmation request body under a single "data" JSON key.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class SmartKitConfirmRequest(@Json(name = "data") val data: DataConfirmRequest)
