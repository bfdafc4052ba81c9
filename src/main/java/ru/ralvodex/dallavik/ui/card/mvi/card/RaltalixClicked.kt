package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * Payload-free singleton, unlike RaltalixNewsClicked, which carries an item.
 */
object RaltalixClicked : ScreenAction()
