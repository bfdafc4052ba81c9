/*
 * Screen action carrying a list of CartItem values as plain data.
 */
package go.productlist

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem

data class GoToSparOnline(val items: List<CartItem>) : ScreenAction()
