/*
 * Sealed base type for screen actions; its subclasses must stay in this package and module.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

sealed class ScreenAction
