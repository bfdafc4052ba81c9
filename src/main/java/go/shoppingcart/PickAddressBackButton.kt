package go.shoppingcart

/**
 * A singleton with no payload, so it carries no address data back.
 */
internal object PickAddressBackButton : ScreenAction()
