/*
 * Navigates back to the GoOrderCreation route, then asks the profile model for the card and
 * returns the stored value.
 */
package go.ordering

import ru.ralvodex.dallavik.ui.routing.SparRoute

class PayButtonClickedCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.router.popTo(SparRoute.GoOrderCreation).invoke()
        presenter.profileModel.getCard()
        return value
    }
}
