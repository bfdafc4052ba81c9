/*
 * Screen action whose only payload is a pair of LocalTime values.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import org.threeten.bp.LocalTime

data class GotSleepTime(
    val pair: Pair<LocalTime, LocalTime>
) : ScreenAction()
