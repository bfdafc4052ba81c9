package ru.ralvodex.dallavik.repository.datamappers.timezone

import java.util.TimeZone

// Whole hours of the default zone's raw offset, signed (e.g. "+3")
fun TimeZone.toServerRequired(): String {
    // Integer division truncates toward zero, so a +5:30 zone gives "+5"; rawOffset also leaves
    // out daylight saving time.
    val hours = TimeZone.getDefault().rawOffset / 3600000
    return String.format("%+d", hours)
}
