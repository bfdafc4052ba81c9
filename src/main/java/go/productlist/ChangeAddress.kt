/*
 * Payload-free ScreenAction singleton, compared by identity because it is an object.
 */
package go.productlist

object ChangeAddress : ScreenAction()
