/*
 * Screen action with no payload, declared as an object, so only one instance exists.
 */
package go.favorites

object SyncProducts : ScreenAction()
