package ru.ralvodex.dallavik.ui.shops.mvi.map.time

/**
 * A wall-clock time of a shop schedule, e.g. "21:30" gives TimeOfDay(21, 30). Equal hours and
 * minutes compare equal, which is how a round-the-clock schedule is recognised.
 */
data class TimeOfDay(val hours: Int, val minutes: Int)
