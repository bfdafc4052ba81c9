/*
 * Pairs a notification id with its InformationNotificationModel in one Serializable value.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import java.io.Serializable

data class InformationNotification (
    val id: String,
    val model: InformationNotificationModel
) : Serializable
