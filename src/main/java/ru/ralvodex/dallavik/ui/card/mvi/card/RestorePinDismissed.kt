package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no fields, held as a single shared object instance.
 */
object RestorePinDismissed : ScreenAction()
