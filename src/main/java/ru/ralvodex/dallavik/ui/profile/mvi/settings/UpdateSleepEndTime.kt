/*
 * ScreenAction carrying one threetenbp LocalTime, a time of day without date or zone.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import org.threeten.bp.LocalTime

data class UpdateSleepEndTime(val time: LocalTime) : ScreenAction()
