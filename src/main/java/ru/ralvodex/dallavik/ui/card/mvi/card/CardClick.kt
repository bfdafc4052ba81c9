/*
 * Singleton screen action with no data, so every card click shares one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object CardClick : ScreenAction()
