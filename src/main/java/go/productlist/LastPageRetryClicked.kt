/*
 * Singleton screen action with no data; every use shares one instance.
 */
package go.productlist

object LastPageRetryClicked : ScreenAction()
