/*
 * Declares CardOfflineClick, a single ScreenAction instance that carries no data.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object CardOfflineClick : ScreenAction()
