package go.productlist

/**
 * Singleton screen action with no payload; a when branch can match it without an is check.
 */
object SyncProducts : ScreenAction()
