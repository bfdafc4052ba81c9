/*
 * Payload-free ScreenAction singleton with no state of its own.
 */
package go.productlist

object CameraPermissionDialogDismissed : ScreenAction()
