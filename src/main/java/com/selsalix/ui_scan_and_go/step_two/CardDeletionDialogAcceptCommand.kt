/*
 * Carries out the accepted card-deletion dialog, then returns the preset result action. When the
 * card converts to a domain card and a bucket id is set, the card is removed from that bucket;
 * afterwards payment methods are reloaded.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.toDomainModel

internal class CardDeletionDialogAcceptCommand(
    private val result: Action?,
    private val accept: CardDeletionDialogAccept,
    private val state: SecondStepProductBucketScreen.ViewState,
    private val presenter: SecondStepProductBucketPresenter
) : () -> Action? {

    override fun invoke(): Action? {
        val domainCard = accept.cardForDeletion.toDomainModel().card
        if (domainCard != null) {
            state.bucketId?.let { bucketId ->
                presenter.productBucketScreenModel.removeBindedCard(
                    bucketId,
                    domainCard
                )
            }
        }
        // This runs even when no card was removed, as long as a bucket id exists.
        state.bucketId?.let { bucketId ->
            presenter.productBucketScreenModel.fetchPaymentMethods(bucketId)
        }
        return result
    }
}
