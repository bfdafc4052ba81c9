package ru.ralvodex.dallavik.ui.profile.mvi.settings

import org.threeten.bp.LocalTime

/**
 * ScreenAction carrying two LocalTime values together in one Kotlin Pair, as first and second.
 */
data class UpdateSleepTime(val pair: Pair<LocalTime, LocalTime>) : ScreenAction()
