/*
 * Action asking the cart model to lower one item's quantity, by cart item id.
 */
package go.shoppingcart

data class DecrementProductQuantity(val id: Int) : ScreenAction()
