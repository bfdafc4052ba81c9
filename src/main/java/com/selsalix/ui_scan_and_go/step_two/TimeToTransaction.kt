/*
 * Action carrying a nullable Long time value; null is passed through unchanged.
 */
package com.selsalix.ui_scan_and_go.step_two

data class TimeToTransaction(val time: Long?) : Action()
