package go.favorites

/**
 * Carries no data; one shared instance serves every cart-open request.
 */
internal object OpenShoppingCart : ScreenAction()
