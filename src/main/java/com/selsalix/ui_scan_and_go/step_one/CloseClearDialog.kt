/*
 * Declares CloseClearDialog, a singleton action with no data, routed to processCloseClearDialog.
 */
package com.selsalix.ui_scan_and_go.step_one

object CloseClearDialog : Action()
