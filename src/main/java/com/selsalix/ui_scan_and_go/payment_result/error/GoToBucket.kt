/*
 * Single stateless action, raised by both back and bucket clicks.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

object GoToBucket : Action()
