package go.productlist

/**
 * Singleton screen action with no payload; handlers match it by identity alone.
 */
object SearchClicked : ScreenAction()
