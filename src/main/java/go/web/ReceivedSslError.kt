/*
 * Stateless singleton action signalling an SSL error while loading.
 */
package go.web

object ReceivedSslError : Action()
