/*
 * Action from the pick sheet's back button, which reopens an empty address search.
 */
package go.shoppingcart

object PickAddressBackButton : ScreenAction()
