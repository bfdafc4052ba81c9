package go.favorites

/**
 * Sealed, so a when over actions can be exhaustive without an else branch.
 */
internal sealed class ScreenAction
