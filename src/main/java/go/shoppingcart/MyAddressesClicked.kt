/*
 * Action that fetches the saved shipping addresses for the pick sheet.
 */
package go.shoppingcart

object MyAddressesClicked : ScreenAction()
