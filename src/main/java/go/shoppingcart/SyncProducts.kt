/*
 * Screen action carrying one ShoppingCart; equality and copying follow that cart.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class SyncProducts(val shoppingCart: ShoppingCart) : ScreenAction()
