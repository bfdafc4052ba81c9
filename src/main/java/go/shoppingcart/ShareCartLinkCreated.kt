/*
 * Screen action carrying the link as a plain String; equality compares the text.
 */
package go.shoppingcart

data class ShareCartLinkCreated(val link: String) : ScreenAction()
