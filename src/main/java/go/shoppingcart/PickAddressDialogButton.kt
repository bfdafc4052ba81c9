package go.shoppingcart

/**
 * A singleton with no payload, so the press carries no address data.
 */
internal object PickAddressDialogButton : ScreenAction()
