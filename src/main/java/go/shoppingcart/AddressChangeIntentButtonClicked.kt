/*
 * Singleton action with no data, routed to processAddressChangeIntentButtonClicked by
 * ActionsReducer.
 */
package go.shoppingcart

object AddressChangeIntentButtonClicked : ScreenAction()
