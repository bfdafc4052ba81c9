/*
 * Action carrying one PaymentMethodUi, which ActionsReducer passes to
 * processCardDeletionDialogAccept.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi

data class CardDeletionDialogAccept(
  val cardForDeletion: PaymentMethodUi
): Action()
