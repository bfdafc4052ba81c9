/*
 * Stateless singleton action requesting a retry; it carries no data.
 */
package go.web

object Retry : Action()
