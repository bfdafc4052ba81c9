/*
 * Keeps one shared reference to the View member onPaymentMethodSelected.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnPaymentMethodSelectedProperty {
    val instance = SecondStepProductBucketScreen.View::onPaymentMethodSelected
}
