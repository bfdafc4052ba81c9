/*
 * Action carrying a nullable Long time, so handlers must also accept null.
 */
package com.selsalix.ui_scan_and_go.step_two

data class ResumedTimer(val time: Long?) : Action()
