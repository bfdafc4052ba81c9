/*
 * Action carrying an error message string for the screen.
 */
package go.web

data class Error(val error: String) : Action()
