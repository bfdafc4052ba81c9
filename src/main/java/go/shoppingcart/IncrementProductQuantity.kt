/*
 * Action asking the cart model to raise one item's quantity, by cart item id.
 */
package go.shoppingcart

data class IncrementProductQuantity(val id: Int) : ScreenAction()
