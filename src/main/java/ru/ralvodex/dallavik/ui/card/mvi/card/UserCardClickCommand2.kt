/*
 * Same as UserCardClickCommand1: pushes false into needUpdateRelay, then returns the stored
 * result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UserCardClickCommand2(val result: Any?, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        presenter.needUpdateRelay.accept(false)
        return result
    }

}
