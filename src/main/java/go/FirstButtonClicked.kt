/*
 * Singleton action with no payload, routed by the reducer to processFirstButtonClicked.
 */
package go

object FirstButtonClicked : Action()
