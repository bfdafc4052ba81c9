/*
 * A stateless singleton action, so every dispatch shares this one instance.
 */
package go.favorites

object MyAddressesClicked : ScreenAction()
