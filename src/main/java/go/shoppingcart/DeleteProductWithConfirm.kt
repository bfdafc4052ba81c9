/*
 * Action carrying the model's signal on whether the product delete dialog shows.
 */
package go.shoppingcart

data class DeleteProductWithConfirm(val showConfirmDialog: Boolean) : ScreenAction()
