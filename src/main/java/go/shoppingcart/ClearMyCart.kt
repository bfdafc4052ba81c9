/*
 * Payload-free singleton action that ActionsReducer routes to processClearMyCart on the receiver.
 */
package go.shoppingcart

object ClearMyCart : ScreenAction()
