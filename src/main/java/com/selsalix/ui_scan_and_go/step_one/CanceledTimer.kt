/*
 * Declares CanceledTimer, an action carrying a nullable time for processCanceledTimer.
 */
package com.selsalix.ui_scan_and_go.step_one

data class CanceledTimer(val time: Long?): Action()
