/*
 * Singleton action with no fields; every dispatch reuses the same instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object UpdateDynamicTexts : ScreenAction()
