/*
 * Action that carries a nullable Long time, so it may arrive with no value.
 */
package com.selsalix.ui_scan_and_go.step_one

data class ResumedTimer(val time: Long?) : Action()
