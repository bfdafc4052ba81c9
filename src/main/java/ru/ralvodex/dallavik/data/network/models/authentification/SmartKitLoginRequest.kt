/*
 * Login request envelope; Moshi writes the user property under the "data" key.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class SmartKitLoginRequest(@Json(name = "data") val user: DataUserLoginRequest)
