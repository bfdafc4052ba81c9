/*
 * Holds a user id read from the "id" JSON field.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

import com.squareup.moshi.Json

data class UserLogin(
        @Json(name = "id") val id: Int)
