/*
 * Single shared instance; dismissing the dialog needs no extra data.
 */
package go.favorites

object IncorrectAddressDialogDismiss : ScreenAction()
