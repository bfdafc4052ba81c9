/*
 * A ScreenAction with no fields; as a singleton, every reference is one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object ClearSnack : ScreenAction()
