/*
 * Payload-free singleton action that ActionsReducer routes to processRetry.
 */
package com.selsalix.ui_scan_and_go.webpay

object Retry : Action()
