/*
 * Action carrying the cart items for the online shop's shared cart route.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

data class GoToSparOnline(val cartItems: List<CartItem>) : ScreenAction()
