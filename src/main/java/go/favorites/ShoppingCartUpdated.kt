/*
 * Screen action carrying a ShoppingCart together with a shouldShowOverload boolean flag.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
    val shoppingCart: ShoppingCart,
    val shouldShowOverload: Boolean
) : ScreenAction()
