package go.favorites

/**
 * Stateless trigger; every sync request dispatches this same instance.
 */
internal object SyncProducts : ScreenAction()
