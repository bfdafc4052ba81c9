package com.selsalix.ui_scan_and_go.payment_result.success

/**
 * Opens the purchase history, where the receipt of the paid bucket shows up.
 */
object GoToHistory : Action()
