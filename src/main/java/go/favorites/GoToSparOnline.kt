/*
 * Screen action that carries the current list of cart items.
 */
package go.favorites

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

data class GoToSparOnline(val items: List<CartItem>) : ScreenAction()
