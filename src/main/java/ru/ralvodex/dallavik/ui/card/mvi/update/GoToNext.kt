/*
 * Stateless action; the presenter handles it by returning the state unchanged.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

object GoToNext : ScreenAction()
