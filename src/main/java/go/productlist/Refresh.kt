/*
 * Payload-free singleton screen action, so every emission is the same instance.
 */
package go.productlist

object Refresh : ScreenAction()
