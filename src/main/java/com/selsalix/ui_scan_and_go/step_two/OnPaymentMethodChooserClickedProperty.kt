/*
 * Keeps one shared reference to the View member onPaymentMethodChooserClicked.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnPaymentMethodChooserClickedProperty {
    val instance = SecondStepProductBucketScreen.View::onPaymentMethodChooserClicked
}
