/*
 * Toggles the favorite flag of the button's product through the favorites model, then returns the
 * stored result.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class ProductFavoriteButtonCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val button: ProductFavoriteButton
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Sends the inverse of the current flag, so a favorite product is unset and a non-favorite
        // one is set.
        presenter.favoritesModel.setFavorite(productId = button.product.id, isFavorite = !button.product.isFavorite)
        return result
    }
}
