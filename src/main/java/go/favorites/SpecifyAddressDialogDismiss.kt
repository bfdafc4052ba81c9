/*
 * Screen action with no data, declared as an object, so every use refers to one shared instance.
 */
package go.favorites

object SpecifyAddressDialogDismiss : ScreenAction()
