/*
 * Object screen action with no fields, so all senders reuse it.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object OpenNotificationsSettings : ScreenAction()
