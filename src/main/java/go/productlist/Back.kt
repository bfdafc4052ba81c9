/*
 * Payload-free ScreenAction singleton; every reference shares the one instance.
 */
package go.productlist

object Back : ScreenAction()
