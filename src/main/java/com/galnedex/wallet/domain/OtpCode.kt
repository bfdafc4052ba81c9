/*
 * Holds a one-time code whose expiry and optional use time are epoch milliseconds, exposed as Date
 * values that Calendar builds on each read.
 */
package com.galnedex.wallet.domain

import java.util.Calendar
import java.util.Date

data class OtpCode(
    val code: String,
    val expireAt: Long,
    var usedAt: Long? = null,
) {

    val expired: Date get() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = expireAt
        return cal.time
    }

    val used: Date? get() {
        // A code that has not been used returns null here instead of a Date.
        val usedAt = usedAt ?: return null
        val cal = Calendar.getInstance()
        cal.timeInMillis = usedAt
        return cal.time
    }
}
