/*
 * Action carrying a ShoppingCart, passed by ActionsReducer to processCheckout with the previous
 * state.
 */
package go.shoppingcart

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class Checkout(val cart: ShoppingCart) : ScreenAction()
