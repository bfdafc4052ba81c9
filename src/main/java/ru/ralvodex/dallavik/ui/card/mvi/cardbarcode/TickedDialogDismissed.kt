/*
 * Singleton ScreenAction with no payload, kept separate from DialogDismissed by type alone.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object TickedDialogDismissed : ScreenAction()
