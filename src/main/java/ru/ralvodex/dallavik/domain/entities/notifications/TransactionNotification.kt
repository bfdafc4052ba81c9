/*
 * Wraps a transaction notification model under its own id, serializable as a whole.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import java.io.Serializable

data class TransactionNotification(val id: String, val model: TransactionNotificationModel) : Serializable
