/*
 * Groups a device token, an integer points count and its assignment value, all non-null.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewarePointsRequestNM (
    val device_token: String,
    val points: Int,
    val points_assigned: String
)
