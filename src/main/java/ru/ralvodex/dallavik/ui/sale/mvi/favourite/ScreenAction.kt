/*
 * Sealed base for the screen actions, which lets a when over them be exhaustive.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

sealed class ScreenAction
