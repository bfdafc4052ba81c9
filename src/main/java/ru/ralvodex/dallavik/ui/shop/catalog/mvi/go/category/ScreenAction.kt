/*
 * Root of the closed set of screen actions.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

/**
 * Sealed, so all subclasses must be in this package and module.
 */
sealed class ScreenAction
