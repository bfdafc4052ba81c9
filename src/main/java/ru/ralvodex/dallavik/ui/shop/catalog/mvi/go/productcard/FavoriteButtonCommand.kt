/*
 * Toggles the product's favourite flag by setting the opposite of the isFavorite value captured at
 * construction, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

class FavoriteButtonCommand(
    private val result: Any?,
    private val presenter: GoProductCardPresenter,
    private val state: GoProductCardScreen.ViewState,
    private val isFavorite: Boolean
) : () -> Any? {

    override fun invoke(): Any? {
        presenter.favoritesModel.setFavorite(state.productItem.id, !isFavorite)
        return result
    }

}
