/*
 * Screen action with no payload, declared as an object, so equality checks compare one instance.
 */
package go.favorites

object ToMuchProductsDialogDismissed : ScreenAction()
