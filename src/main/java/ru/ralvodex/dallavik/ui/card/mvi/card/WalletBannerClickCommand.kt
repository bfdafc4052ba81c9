/*
 * Invoke passes the stored text to the presenter's deeplinksModel.startPending, then returns the
 * stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class WalletBannerClickCommand(val result: Any?, val presenter: CardPresenter, val text: String) : () -> Any? {

    override fun invoke(): Any? {
        presenter.deeplinksModel.startPending(text)
        return result
    }

}
