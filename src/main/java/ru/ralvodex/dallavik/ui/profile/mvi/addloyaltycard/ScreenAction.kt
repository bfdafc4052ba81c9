package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

/**
 * A sealed root with all its subclasses in this package, so a when over it can be exhaustive.
 */
sealed class ScreenAction
