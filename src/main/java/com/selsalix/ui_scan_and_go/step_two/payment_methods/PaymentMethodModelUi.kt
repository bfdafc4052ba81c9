/*
 * Holds either a Content state that wraps the selected payment method, or an Empty state with no
 * data.
 */
package com.selsalix.ui_scan_and_go.step_two.payment_methods

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi

sealed class PaymentMethodModelUi {
    data class Content(
        val selected: PaymentMethodUi
    ) : PaymentMethodModelUi()

    object Empty : PaymentMethodModelUi()
}
