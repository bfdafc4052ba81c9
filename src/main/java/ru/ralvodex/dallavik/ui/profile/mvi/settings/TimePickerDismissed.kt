/*
 * A payload-free singleton screen action shared by every sender.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object TimePickerDismissed : ScreenAction()
