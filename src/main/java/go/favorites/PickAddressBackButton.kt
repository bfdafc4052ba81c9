/*
 * A payload-free singleton action, so matching it needs no property checks.
 */
package go.favorites

object PickAddressBackButton : ScreenAction()
