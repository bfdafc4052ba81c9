/*
 * Forwards the event's doNotShowAgain flag to the onboardings model's never-show-again state, then
 * returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class EReceiptBackdropDoNotShowAgainCommand
(val result: Any?, val presenter: CardPresenter, val again: EReceiptBackdropDoNotShowAgain) : () -> Any? {
    override fun invoke(): Any? {
        presenter.modelOnboardings.updateEReceiptNeverShowAgainState(again.doNotShowAgain)
        return result
    }
}
