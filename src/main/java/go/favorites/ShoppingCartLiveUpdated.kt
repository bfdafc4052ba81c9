/*
 * Screen action carrying one ShoppingCartLive instance as its only property.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

data class ShoppingCartLiveUpdated(
    val shoppingCart: ShoppingCartLive
) : ScreenAction()
