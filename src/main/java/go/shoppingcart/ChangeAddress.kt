/*
 * Payload-free singleton action; ActionsReducer passes it to processChangeAddress on the receiver.
 */
package go.shoppingcart

object ChangeAddress : ScreenAction()
