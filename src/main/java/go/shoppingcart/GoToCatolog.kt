/*
 * Action that pops navigation back to the authorized tabs.
 */
package go.shoppingcart

object GoToCatolog : ScreenAction()
