/*
 * A ScreenAction singleton with no fields, so any two references are equal.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object ClearUrl : ScreenAction()
