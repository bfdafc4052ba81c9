/*
 * Stateless action the presenter emits for each back-press event.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

object BackPressed : ScreenAction()
