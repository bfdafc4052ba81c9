/*
 * Another payload-free singleton action in the sealed ScreenAction hierarchy.
 */
package go.favorites

object PickAddressDialogButton : ScreenAction()
