/*
 * Screen action with no payload; as an object, every dispatch is one shared instance.
 */
package go.shoppingcart

object Refresh : ScreenAction()
