/*
 * Action carrying the integer id of a single clicked story, compared by value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class StoryClicked(val id: Int) : ScreenAction()
