/*
 * A screen action that carries the id of the clicked list item.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

data class ItemClicked(val id: String) : ScreenAction()
