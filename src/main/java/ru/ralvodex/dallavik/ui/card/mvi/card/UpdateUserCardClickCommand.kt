/*
 * Invoke pushes true into the presenter's needUpdateRelay, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UpdateUserCardClickCommand(val result: Any?, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        presenter.needUpdateRelay.accept(true)
        return result
    }

}
