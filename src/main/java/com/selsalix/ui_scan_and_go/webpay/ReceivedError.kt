/*
 * Payload-free singleton action for processReceivedError, so no error detail travels with it.
 */
package com.selsalix.ui_scan_and_go.webpay

object ReceivedError : Action()
