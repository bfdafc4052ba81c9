/*
 * Holds the same LocalTime value type as UpdateSleepEndTime, so only the class tells the two
 * apart.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import org.threeten.bp.LocalTime

data class UpdateSleepStartTime(val time: LocalTime) : ScreenAction()
