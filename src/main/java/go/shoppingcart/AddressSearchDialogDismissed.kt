/*
 * Payload-free singleton action that ActionsReducer routes to processAddressSearchDialogDismissed.
 */
package go.shoppingcart

object AddressSearchDialogDismissed : ScreenAction()
