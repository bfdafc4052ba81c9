/*
 * Invoke asks the presenter's profileModel for the card, then returns the stored result unchanged.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UpdateProfileStateCommand(val result: Any?, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        presenter.profileModel.getCard()
        return result
    }

}
