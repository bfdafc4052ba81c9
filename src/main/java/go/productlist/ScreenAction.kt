/*
 * Sealed root for screen actions, so a when over them can be exhaustive without an else branch.
 */
package go.productlist

sealed class ScreenAction
