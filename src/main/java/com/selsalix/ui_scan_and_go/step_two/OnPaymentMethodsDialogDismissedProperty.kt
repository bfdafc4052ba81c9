/*
 * Holds a reusable reference to the View's onPaymentMethodsDialogDismissed member.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnPaymentMethodsDialogDismissedProperty {
    val instance = SecondStepProductBucketScreen.View::onPaymentMethodsDialogDismissed
}
