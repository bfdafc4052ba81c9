/*
 * Wraps one UserLogin object under the JSON key "user".
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class DataUserLogin(
    @Json(name = "user") val user: UserLogin
)
