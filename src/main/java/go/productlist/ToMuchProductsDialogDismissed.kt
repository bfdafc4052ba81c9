package go.productlist

/**
 * Singleton screen action with no data; a when branch can match it directly without an is check.
 */
object ToMuchProductsDialogDismissed : ScreenAction()
