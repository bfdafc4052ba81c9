/*
 * When invoked, calls haveOtpCode on the presenter's wallet model, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class CardOfflineClickCommand(val result: Any?, val presenter: CardPresenter) : () -> Any? {
    override fun invoke(): Any? {
        presenter.walletModel.haveOtpCode()
        return result
    }
}
