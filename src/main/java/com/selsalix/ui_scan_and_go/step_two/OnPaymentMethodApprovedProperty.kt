/*
 * Holds a reusable reference to the View's onPaymentMethodApproved member.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnPaymentMethodApprovedProperty {
    val instance = SecondStepProductBucketScreen.View::onPaymentMethodApproved
}
