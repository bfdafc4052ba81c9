package com.selsalix.ui_scan_and_go.payment_result.success

/**
 * Close button or system back: the paid bucket is done, so the user returns to the main tabs.
 */
object GoBack : Action()
