package ru.ralvodex.base.core.util

const val SECONDS_IN_MINUTES = 60

/**
 * Extension для Long, который конвертирует секунды в привычный формат минуты:секунды
 *
 * Пример:
 * @sample = 2 * 60 + 10
 * convertedSample = @sample.secondsToMinuteSeconds() => "02:10"
 */
fun Long.secondsToMinuteSeconds(): String {
    // Minutes are not capped at 59: 3725 seconds gives 62 and 5, so "62:05".
    val minutes = this / SECONDS_IN_MINUTES
    val seconds = this - (minutes * SECONDS_IN_MINUTES)
    return String.format("%02d:%02d", minutes, seconds)
}
