package go.favorites

/**
 *
 * Address search dialog was dismissed
 *
 */object AddressSearchDialogDismissed : ScreenAction()
