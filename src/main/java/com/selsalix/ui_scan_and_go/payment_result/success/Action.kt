package com.selsalix.ui_scan_and_go.payment_result.success

/**
 * Sealed, so the `when` in ActionsReducer.reduce must list every subclass.
 */
sealed class Action
