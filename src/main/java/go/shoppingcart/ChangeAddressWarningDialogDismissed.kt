/*
 * Singleton action with no data, routed to processChangeAddressWarningDialogDismissed by
 * ActionsReducer.
 */
package go.shoppingcart

object ChangeAddressWarningDialogDismissed : ScreenAction()
