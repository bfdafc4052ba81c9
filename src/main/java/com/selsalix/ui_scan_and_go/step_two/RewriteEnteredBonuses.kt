/*
 * Action carrying an entered bonus amount as a nullable Double, so it may be absent.
 */
package com.selsalix.ui_scan_and_go.step_two

data class RewriteEnteredBonuses(val enteredBonuses: Double?) : Action()
