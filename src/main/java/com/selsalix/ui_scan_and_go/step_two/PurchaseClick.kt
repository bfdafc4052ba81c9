/*
 * Payload-free Action object with no fields, matched only by type.
 */
package com.selsalix.ui_scan_and_go.step_two

object PurchaseClick : Action()
