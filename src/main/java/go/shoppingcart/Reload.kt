/*
 * Screen action with no payload; only its type sets it apart from Refresh.
 */
package go.shoppingcart

object Reload : ScreenAction()
