/*
 * Session id paired with when it was set, defaulting to construction time.
 */
package com.galnedex.wallet.data.manager.session

import java.util.Calendar
import java.util.Date

data class SessionData(
    val sessionId: String,
    val sessionSetTime: Date = Calendar.getInstance().time
)
