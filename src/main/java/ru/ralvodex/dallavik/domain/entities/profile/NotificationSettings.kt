/*
 * Holds a notification time window as two strings plus an optional version number.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class NotificationSettings(
    val fromTime: String,
    val toTime: String,
    val version: Int?
)
