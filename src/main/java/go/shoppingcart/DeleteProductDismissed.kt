/*
 * Action declining the product delete dialog; the model is told to keep the item.
 */
package go.shoppingcart

object DeleteProductDismissed : ScreenAction()
