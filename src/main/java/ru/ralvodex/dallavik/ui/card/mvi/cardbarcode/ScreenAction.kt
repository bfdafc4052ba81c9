/*
 * Sealed base of the screen actions here, letting a when over them be exhaustive.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

sealed class ScreenAction
