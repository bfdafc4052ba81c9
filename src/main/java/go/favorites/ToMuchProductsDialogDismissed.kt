package go.favorites

/**
 * Stateless; each dismissal dispatches this same singleton instance.
 */
internal object ToMuchProductsDialogDismissed : ScreenAction()
