/*
 * Action carrying only an Int id, which ActionsReducer routes to processChangeProductUntil.
 */
package go.shoppingcart

data class ChangeProductUntil(val id: Int) : ScreenAction()
