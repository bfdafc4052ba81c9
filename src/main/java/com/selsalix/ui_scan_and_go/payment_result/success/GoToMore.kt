package com.selsalix.ui_scan_and_go.payment_result.success

/**
 * Opens the "more" tab, where Scan&Go and the other services start from.
 */
object GoToMore : Action()
