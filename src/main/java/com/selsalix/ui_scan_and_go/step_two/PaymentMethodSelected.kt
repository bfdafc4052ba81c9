/*
 * Action carrying one PaymentMethodUi; equal payloads make equal actions.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi

data class PaymentMethodSelected(val paymentMethod: PaymentMethodUi) : Action()
