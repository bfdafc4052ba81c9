/*
 * A singleton action with no fields, matched by identity in when branches.
 */
package go.favorites

object PickAddressDialogDismissed : ScreenAction()
