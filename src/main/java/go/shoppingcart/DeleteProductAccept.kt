/*
 * Action accepting the product delete dialog; the dialog hides and the deletion is confirmed.
 */
package go.shoppingcart

object DeleteProductAccept : ScreenAction()
