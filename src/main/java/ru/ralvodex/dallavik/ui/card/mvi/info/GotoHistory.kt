/*
 * A ScreenAction singleton with no data; equality means the same instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object GotoHistory : ScreenAction()
