/*
 * A singleton action with no data, so its equality is by identity.
 */
package go.favorites

object OpenShoppingCart : ScreenAction()
