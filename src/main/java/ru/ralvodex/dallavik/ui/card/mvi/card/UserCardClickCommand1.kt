/*
 * Invoke pushes false into the presenter's needUpdateRelay, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UserCardClickCommand1(val result: Any?, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        presenter.needUpdateRelay.accept(false)
        return result
    }

}
