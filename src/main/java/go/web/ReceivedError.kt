/*
 * Action for a load error, carrying whether a connection was present.
 */
package go.web

data class ReceivedError(val isConnected: Boolean) : Action()
