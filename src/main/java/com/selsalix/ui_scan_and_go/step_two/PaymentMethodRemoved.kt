/*
 * Action carrying the removed PaymentMethodUi, which as a data class compares by value.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi

data class PaymentMethodRemoved(val removedPaymentMethod: PaymentMethodUi) : Action()
