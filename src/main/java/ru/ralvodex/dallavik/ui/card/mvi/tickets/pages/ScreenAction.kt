/*
 * Sealed root of the screen actions, so when-expressions over its subtypes in this package can be
 * exhaustive.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

sealed class ScreenAction
