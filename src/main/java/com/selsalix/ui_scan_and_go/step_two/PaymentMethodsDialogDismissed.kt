/*
 * Payload-free Action object; all dispatches share the same single instance.
 */
package com.selsalix.ui_scan_and_go.step_two

object PaymentMethodsDialogDismissed : Action()
