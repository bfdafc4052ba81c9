/*
 * Singleton ScreenAction with no fields, told apart from siblings only by type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object DialogDismissed : ScreenAction()
