/*
 * Root of the screen's action hierarchy; sealed, so reducers must match it exhaustively.
 */
package go.web

sealed class Action
