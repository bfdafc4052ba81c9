/*
 * Sealed root of every action here, so a when over actions can be exhaustive without an else
 * branch.
 */
package go.favorites

sealed class ScreenAction
