package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no fields, held as one object instance shared by all uses.
 */
object OpenNonFormalRules : ScreenAction()
