package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.payment_methods.BindedCardUi

/**
 * Action carrying a nullable list of BindedCardUi, where null differs from empty, routed to
 * processGetAllPaymentMethods.
 */
data class GetAllPaymentMethods(
    val bindedCards: List<BindedCardUi>?
): Action()
