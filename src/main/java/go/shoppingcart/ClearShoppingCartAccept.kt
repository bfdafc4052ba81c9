/*
 * Singleton action without data, routed to processClearShoppingCartAccept by ActionsReducer.
 */
package go.shoppingcart

object ClearShoppingCartAccept : ScreenAction()
