package go.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

/**
 * Screen action carrying one ShoppingCartLive; data-class equality delegates to that value.
 */
data class ShoppingCartLiveUpdated(
  val shoppingCart: ShoppingCartLive
) : ScreenAction()
