/*
 * Root of every action in this package and the shared type that handlers match on.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

/**
 * Because it is sealed, subclasses must sit in this package and module, so a when over
 * ScreenAction can be exhaustive without an else branch.
 */
sealed class ScreenAction
