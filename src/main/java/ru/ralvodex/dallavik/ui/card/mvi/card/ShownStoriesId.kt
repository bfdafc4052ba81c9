/*
 * Action holding a list of integer ids; data class equality compares the list contents.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class ShownStoriesId(val list: List<Int>) : ScreenAction()
