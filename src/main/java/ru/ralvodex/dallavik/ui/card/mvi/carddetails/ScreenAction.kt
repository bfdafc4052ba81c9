/*
 * Sealed root of the card details actions, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

sealed class ScreenAction
