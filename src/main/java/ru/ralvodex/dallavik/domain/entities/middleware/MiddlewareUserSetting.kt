/*
 * Holds a sleep start and end, a notification flag and a time zone.
 */
package ru.ralvodex.dallavik.domain.entities.middleware

data class MiddlewareUserSetting(
    val sleepStart: String,
    val sleepEnd: String,
    val allowNotifications: Boolean,
    val timeZone: String
)
