/*
 * Screen action carrying a ShoppingCartLive value; equality follows that type's own equals.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(val shoppingCart: ShoppingCartLive) : ScreenAction()
