/*
 * Action for deleting a cart item by swipe, logged with type swipe.
 */
package go.shoppingcart

data class DeleteProduct(val id: Int) : ScreenAction()
