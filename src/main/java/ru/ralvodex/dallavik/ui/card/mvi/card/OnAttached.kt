package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no fields, declared as a singleton object shared by all uses.
 */
object OnAttached : ScreenAction()
