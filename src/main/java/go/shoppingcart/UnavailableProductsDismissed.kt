/*
 * Screen action with no payload; as an object, all uses share one instance.
 */
package go.shoppingcart

object UnavailableProductsDismissed : ScreenAction()
