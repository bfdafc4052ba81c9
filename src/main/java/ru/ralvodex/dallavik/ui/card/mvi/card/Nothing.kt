package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no payload; in this package, the bare name Nothing means this object, not
 * kotlin.Nothing.
 */
object Nothing : ScreenAction()
