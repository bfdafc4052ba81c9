/*
 * Action for the pick sheet closing; the presenter drops the address list.
 */
package go.shoppingcart

object PickAddressDialogDismissed : ScreenAction()
