/*
 * Tells whether an interval in seconds has passed since a given time, using the system clock.
 */
package com.yandex.metrica.networktasks.impl

class g_2 @JvmOverloads constructor(timeProvider: h_2 = h_2()) {

    @JvmField
    val a: h_2 = timeProvider

    fun a(lastTimeSec: Long, intervalSec: Long, tag: String): Boolean {
        val nowSec: Long = System.currentTimeMillis() / 1000L
        // A last time later than now counts as elapsed. Otherwise now 100, last 40 and interval 60
        // give true.
        return if (nowSec < lastTimeSec) {
            true
        } else {
            nowSec - lastTimeSec >= intervalSec
        }
    }
}
