/*
 * Decides whether a shop is open now from the first day-schedule entry, read against the current
 * clock in the zone found for its coordinates. Each check repeats one guard, returning its own
 * default when a time is blank or a coordinate null, then parses both times with parseTime and
 * compares them as hhmm integers.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map.time

import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import java.util.Calendar
import java.util.TimeZone

/**
 * No colon means whole hours, so "9" gives 9:00; any non-numeric part becomes 0, so "9:xx" gives
 * 9:00.
 */
fun String.parseTime(): TimeOfDay {
    return if (!this.contains(':')) TimeOfDay(this.toIntOrNull() ?: 0, 0) else {
        val times = this.split(':')
        TimeOfDay(times[0].toIntOrNull() ?: 0, times[1].toIntOrNull() ?: 0)
    }
}

/**
 * True when both times parse equal, such as "00:00" and "0"; false when data is missing.
 */
fun checkShopIsConvenience(shopUM: ShopUM): Boolean {
    if (shopUM.daySchedule?.firstOrNull()?.openTime.isNullOrBlank() ||
            shopUM.daySchedule?.firstOrNull()?.closeTime.isNullOrBlank() || shopUM.latitude.isNull() || shopUM.longitude.isNull()) return false
    val openTime = shopUM.daySchedule?.first()?.openTime ?: ""
    val closeTime = shopUM.daySchedule?.first()?.closeTime ?: ""
    val openTimeParse = openTime.parseTime()
    val closeTimeParse = closeTime.parseTime()

    return openTimeParse == closeTimeParse
}

/**
 * Minutes until the next opening or closing, or -1 when times or coordinates are missing.
 */
fun inTime(shopUM: ShopUM): Int {
    if (shopUM.daySchedule?.firstOrNull()?.openTime.isNullOrBlank() ||
            shopUM.daySchedule?.firstOrNull()?.closeTime.isNullOrBlank() || shopUM.latitude.isNull() || shopUM.longitude.isNull()) return -1
    val openTime = shopUM.daySchedule?.first()?.openTime ?: ""
    val closeTime = shopUM.daySchedule?.first()?.closeTime ?: ""
    val openTimeParse = openTime.parseTime()
    val closeTimeParse = closeTime.parseTime()
    val timezonName = TimezoneMapper.latLngToTimezoneString(shopUM.latitude!!, shopUM.longitude!!.toDouble())

    val tz = TimeZone.getTimeZone(timezonName)
    val cal = Calendar.getInstance(tz)
    val hour = cal.get(Calendar.HOUR_OF_DAY)
    val min = cal.get(Calendar.MINUTE)
    // The hhmm form is for comparing, e.g. 9:30 is 930; timeInMin counts the same moment in
    // minutes.
    val time = hour * 100 + min
    val timeInMin = hour * 60 + min

    val openTimeAfter24 = openTimeParse.hours * 100 + openTimeParse.minutes
    val closeTimeAfter24 = closeTimeParse.hours * 100 + closeTimeParse.minutes
    // For same-day hours the bounds are exclusive, so the opening and closing minutes count as
    // closed; close before open wraps past midnight, and equal times count as open.
    val isWork =
            if (closeTimeAfter24 > openTimeAfter24) time in (openTimeAfter24 + 1)..(closeTimeAfter24 - 1)
            else !(openTimeAfter24 > closeTimeAfter24 && time in (closeTimeAfter24 + 1)..(openTimeAfter24 - 1))

    // Minutes until the next change: closing time while open, opening time while closed
    val fixCloseTime = if(isWork) closeTimeParse.hours * 60 + closeTimeParse.minutes
        else (openTimeParse.hours * 60) + openTimeParse.minutes
    // A target already passed today wraps to tomorrow: close 02:00 at 23:00 gives 120 + 1440 -
    // 1380 = 180.
    val count = if(timeInMin > fixCloseTime) fixCloseTime + 1440 - timeInMin
    else fixCloseTime - timeInMin

    return count
}

/**
 * Unlike inTime, missing data counts as open here.
 */
fun isOpen(shopUM: ShopUM): Boolean {
    if (shopUM.daySchedule?.firstOrNull()?.openTime.isNullOrBlank() ||
            shopUM.daySchedule?.firstOrNull()?.closeTime.isNullOrBlank() || shopUM.latitude.isNull() || shopUM.longitude.isNull()) return true
    val openTime = shopUM.daySchedule?.first()?.openTime ?: ""
    val closeTime = shopUM.daySchedule?.first()?.closeTime ?: ""
    val openTimeParse = openTime.parseTime()
    val closeTimeParse = closeTime.parseTime()
    val timezonName = TimezoneMapper.latLngToTimezoneString(shopUM.latitude!!, shopUM.longitude!!.toDouble())

    val tz = TimeZone.getTimeZone(timezonName)
    val cal = Calendar.getInstance(tz)
    val hour = cal.get(Calendar.HOUR_OF_DAY)
    val min = cal.get(Calendar.MINUTE)
    val time = hour * 100 + min

    val openTimeAfter24 = openTimeParse.hours * 100 + openTimeParse.minutes
    val closeTimeAfter24 = closeTimeParse.hours * 100 + closeTimeParse.minutes

    // Same rule as isWork; equal open and close reaches the final true.
    when {
        closeTimeAfter24 > openTimeAfter24 -> {
            if(!(time in (openTimeAfter24 + 1)..(closeTimeAfter24 - 1))) {
                return false
            }
        }
        openTimeAfter24 > closeTimeAfter24 -> {
            if((time in (closeTimeAfter24 + 1)..(openTimeAfter24 - 1))) {
                return false
            }
        }
    }

    return true
}
