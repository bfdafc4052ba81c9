/*
 * Singleton screen action that carries no data at all.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object NoAction : ScreenAction()
