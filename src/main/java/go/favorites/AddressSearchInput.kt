package go.favorites

/**
 *
 * Address search query was typed
 *
 */data class AddressSearchInput(val input: String) : ScreenAction()
