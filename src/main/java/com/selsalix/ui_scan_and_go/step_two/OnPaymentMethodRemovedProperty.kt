/*
 * Holds a reusable reference to the View's onPaymentMethodRemoved member.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnPaymentMethodRemovedProperty {
    val instance = SecondStepProductBucketScreen.View::onPaymentMethodRemoved
}
