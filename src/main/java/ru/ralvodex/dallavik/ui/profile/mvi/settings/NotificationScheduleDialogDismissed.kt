/*
 * Singleton screen action without data; compare it by identity, not fields.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object NotificationScheduleDialogDismissed : ScreenAction()
