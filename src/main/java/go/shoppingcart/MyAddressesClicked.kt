package go.shoppingcart

/**
 * A singleton with no payload, so every click dispatches the same instance.
 */
internal object MyAddressesClicked : ScreenAction()
