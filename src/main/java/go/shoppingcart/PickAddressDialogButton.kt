/*
 * Action confirming the picked address, or warning that none is selected.
 */
package go.shoppingcart

object PickAddressDialogButton : ScreenAction()
