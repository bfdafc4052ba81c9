/*
 * Action carrying a list of PaymentMethodUi entries, which may be empty.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi

data class PaymentsMethodsChanged(val paymentMethods: List<PaymentMethodUi>) : Action()
