/*
 * Lists the notification kinds, with UNKNOWN available for unrecognised types.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

enum class NotificationType {
    UNKNOWN, UPDATE_REQUIRED, INVITATION, MESSAGE, INFORMATION, TRANSACTIONAL, SHOP;
}
