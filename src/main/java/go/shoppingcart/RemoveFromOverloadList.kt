/*
 * Screen action holding one Int id; data-class equality compares only that id.
 */
package go.shoppingcart

data class RemoveFromOverloadList(val id: Int) : ScreenAction()
