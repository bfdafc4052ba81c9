package go.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Screen action carrying a ShoppingCart together with the shouldShowOverload flag as one value.
 */
data class ShoppingCartUpdated(
  val shoppingCart: ShoppingCart,
  val shouldShowOverload: Boolean
) : ScreenAction()
