/*
 * Login response envelope whose payload is read from the top-level "data" key.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class SmartKitLoginResponse(@Json(name = "data") val data: DataUserLogin)
