/*
 * Action carrying the raw address search text, and equality compares only that string.
 */
package go.productlist

data class AddressSearchInput(val input: String) : ScreenAction()
