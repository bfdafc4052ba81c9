/*
 * Interface reporting whether notifications are enabled, as a plain boolean.
 */
package ru.ralvodex.base.core.util

interface SparNotifications {
    fun areNotificationsEnabled(): Boolean
}
