/*
 * Singleton action without data, routed to processClearShoppingCartDismissed by ActionsReducer.
 */
package go.shoppingcart

object ClearShoppingCartDismissed : ScreenAction()
