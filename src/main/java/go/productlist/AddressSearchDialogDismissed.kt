/*
 * Data-free singleton action, so every instance the reducer sees is this same object.
 */
package go.productlist

object AddressSearchDialogDismissed : ScreenAction()
