/*
 * Card details action singleton with no data; handlers match it by type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

object DialogDismissed : ScreenAction()
