/*
 * Invoke pushes false into needUpdateRelay, then -1 into pinStateRelay, in that order, and returns
 * the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UserCardClickCommand3(val result: Any?, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        presenter.needUpdateRelay.accept(false)
        presenter.pinStateRelay.accept(-1)
        return result
    }

}
