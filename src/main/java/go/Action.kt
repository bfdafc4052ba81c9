/*
 * Sealed root of this screen's actions, so the reducer's when needs no else branch.
 */
package go

sealed class Action
