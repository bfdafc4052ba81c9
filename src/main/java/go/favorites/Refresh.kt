/*
 * A payload-free singleton action with no properties to inspect.
 */
package go.favorites

object Refresh : ScreenAction()
