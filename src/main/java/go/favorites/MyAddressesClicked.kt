package go.favorites

/**
 * Object with no data, so every MyAddressesClicked reference is the same instance.
 */
internal object MyAddressesClicked : ScreenAction()
