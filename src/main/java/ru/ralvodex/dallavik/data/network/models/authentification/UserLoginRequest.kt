/*
 * Login request body carrying the phone number as the "phone" JSON field.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class UserLoginRequest(
    @Json(name = "phone") val phone: String) {
}
