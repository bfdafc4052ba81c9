/*
 * Starts the bucket purchase from the captured view state and returns the preset result action
 * whether or not a purchase was started. The purchase runs only when a payment method, an entered
 * email, a bucket id and a token are all non-null; otherwise nothing happens.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.toDomainModel

internal class PurchaseClickCommand(
        private val result: Action?,
        private val state: SecondStepProductBucketScreen.ViewState,
        private val presenter: SecondStepProductBucketPresenter
) : () -> Action? {
    override fun invoke(): Action? {
        // These null checks let the compiler smart-cast selectedPaymentMethod and emailEntered to
        // non-null in the purchaseBucket call below.
        if (state.selectedPaymentMethod != null && state.emailState != null && state.emailState.emailEntered != null) {
            state.bucketId?.let { bucketId ->
                state.token?.let { token ->
                        presenter.productBucketScreenModel.purchaseBucket(
                                bucketId = bucketId,
                                paymentMethod = state.selectedPaymentMethod.toDomainModel(),
                                email = state.emailState.emailEntered,
                                fcmToken = token,
                                emailSave = state.saveNewEmail
                        )
                }
            }

        }
        return result
    }
}
