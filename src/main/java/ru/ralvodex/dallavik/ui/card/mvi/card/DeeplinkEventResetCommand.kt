/*
 * When invoked, clears the deeplinks model, resets the pin state relay to -1, and requests an
 * update, then returns result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class DeeplinkEventResetCommand(val result: Any?, val presenter: CardPresenter) : () -> Any?{
    override fun invoke(): Any? {
        presenter.deeplinksModel.clear()
        presenter.pinStateRelay.accept(-1)
        presenter.needUpdateRelay.accept(true)
        return result
    }

}
