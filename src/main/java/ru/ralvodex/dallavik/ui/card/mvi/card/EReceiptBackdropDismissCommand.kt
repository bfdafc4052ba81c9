/*
 * Marks the e-receipt backdrop as shown for this session through the onboardings model, then
 * returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class EReceiptBackdropDismissCommand(val result: Any?, val presenter: CardPresenter) : () -> Any? {
    override fun invoke(): Any? {
        presenter.modelOnboardings.setEReceiptShownInSession()
        return result
    }


}
