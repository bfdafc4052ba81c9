/*
 * Payload-free screen action declared as an object, so one shared instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object NotificationScheduleClicked : ScreenAction()
