/*
 * A ScreenAction with no payload; being an object, it has one shared instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object ExpandedClicked : ScreenAction()
